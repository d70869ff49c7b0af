/*
 * Groups the attribute values listed under one attribute name.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetailsAttrDict(
    val attr_list: List<GoodsDetailsAttr>,
    val attr_name: String
): Serializable
