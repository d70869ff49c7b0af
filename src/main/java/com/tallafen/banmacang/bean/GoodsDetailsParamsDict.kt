/*
 * Pairs a params name with its list of unit entries; both classes are Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetailsParamsDict(
    val params_list: List<GoodsDetailsParams>,
    val params_name: String
) : Serializable
