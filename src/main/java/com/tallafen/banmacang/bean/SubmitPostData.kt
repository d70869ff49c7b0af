/*
 * One goods entry with five scalar fields plus goods_attr_idlist, a list of Int; every field is
 * mutable.
 */
package com.tallafen.banmacang.bean

data class SubmitPostData(
    var comb_id: Int,
    var goods_id: String,
    var status: String,
    var type: String,
    var goods_attr: String,
    var goods_attr_idlist: List<Int>
)
