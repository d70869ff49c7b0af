package com.tallafen.banmacang.bean

/**
 * All fields are mutable and nullable, so any can be set later or left null.
 */
data class TransCusPostBean(
    var customer_id:String?,
    var group_type:String?,
    var transfer_to:String?,
    var remark:String?,
    var decision:Int?,
    var id:Int?
)
