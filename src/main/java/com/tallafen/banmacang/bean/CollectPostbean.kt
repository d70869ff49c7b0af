/*
 * Mutable holder of scheme id, goods id list, type and goods id; all nullable.
 */
package com.tallafen.banmacang.bean

data class CollectPostbean(
    var scheme_id:String?,
    var goods_id_list:List<String?>?,
    var type:Int?,
    var goods_id:String?
)
