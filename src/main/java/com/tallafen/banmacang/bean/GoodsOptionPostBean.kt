/*
 * Mutable holder for an id list, a type and two release fields, where release_type falls back to
 * its default when omitted.
 */
package com.tallafen.banmacang.bean

data class GoodsOptionPostBean(
        var id_list:List<String?>?,
        var type:String?,
        var release_status: Int?,
        var release_type: String = "",
)
