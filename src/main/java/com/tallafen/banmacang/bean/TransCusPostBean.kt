/*
 * Mutable record: customer_id and id have no default and must be given, while the other five start
 * null.
 */
package com.tallafen.banmacang.bean

data class TransCusPostBean(
    var customer_id:String?,
    var group_type:String? = null,
    var transfer_to:String? = null,
    var remark:String? = null,
    var decision:Int? = null,
    var id:Int?,
    var customer_share_status:Int? = null
)
