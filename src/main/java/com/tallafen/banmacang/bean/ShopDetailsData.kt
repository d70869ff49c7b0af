/*
 * Holds one non-null ShopDetailsDetails under details, and is Serializable so ShopDetailsBean can
 * carry it.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ShopDetailsData(
    val details: ShopDetailsDetails
):Serializable
