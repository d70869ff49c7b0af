/*
 * Extends BaseBean with one non-null ShopDetailsData payload named data, and is Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ShopDetailsBean(
    val data : ShopDetailsData
) : BaseBean(), Serializable
