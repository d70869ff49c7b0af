package com.tallafen.banmacang.bean

/**
 * -------------------------------------------------
 * @描述： 预约记录
 */
data class DecorateReservationList(
    val reservation_id: String,
    val reservation_no: String,
    val appointment: String,
    val phone: String,
    val service_name: String,
    val service_type: String,
    val person: String,
    val user_id: String,
    val status: Int,
    val follow_result: Int,
    val note: String,
    val ctime: Long,
    val mtime: Long,

    val avatar:String,


    )
