/*
 * Wraps one BuyAddressSelectData under data, extends BaseBean, and is Java-serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class BuyAddressSelectBean(
    val data: BuyAddressSelectData
) : BaseBean(), Serializable
