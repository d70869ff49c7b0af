/*
 * Holds one unit name string, and is Serializable so instances can be serialized whole.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetailsParams(
    val unit_name: String

) : Serializable
