/*
 * Holds a mutable goods_list; serializing needs every AskListGoods element to be Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class AskListData(
    val goods_list: MutableList<AskListGoods>
) : Serializable
