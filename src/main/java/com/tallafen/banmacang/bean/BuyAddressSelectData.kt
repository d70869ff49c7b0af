/*
 * Holds a list of AdsSelectData plus a has_next flag, and is serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class BuyAddressSelectData(
    val data: List<AdsSelectData>,
    val has_next: Boolean
) : Serializable
