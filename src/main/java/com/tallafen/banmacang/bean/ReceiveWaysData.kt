/*
 * Mutable data class holding one channel's fields; every field may be null except imgRes and
 * isSelect, which must always be given when constructing it.
 */
package com.tallafen.banmacang.bean

data class ReceiveWaysData(
    var channel_id: String?,
    var channel_name: String?,
    var channel_type: String?,
    var create_by: String?,
    var ctime: Long?,
    var mtime: Long?,
    var sale_type: String?,
    var status: String?,
    var update_by: String?,
    var wallet_type: String?,
    var imgRes:Int,
    var isSelect:Boolean,
    var titleMark: String?
)
