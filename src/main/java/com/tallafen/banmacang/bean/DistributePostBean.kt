/*
 * All five fields are mutable and nullable, so any may be absent.
 */
package com.tallafen.banmacang.bean

data class DistributePostBean
    (var customer_list: List<String>?,
     var assign_to:String?,
     var id:String?,
     var release_status:Int?,
     var origin:String?)
