/*
 * Holds one editable pair of title and content strings, compared by value.
 */
package com.tallafen.banmacang.bean

data class BillDetailsListBean(
    var title:String,
    var content:String
)
