/*
 * Holds one Details as the data of ShopDecorateDetailsBean, and implements Serializable because
 * that Serializable bean stores it as a field.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ShopDecorateDetailsData(
    val details: Details
) : Serializable
