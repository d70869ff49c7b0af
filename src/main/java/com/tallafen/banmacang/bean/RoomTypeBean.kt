package com.tallafen.banmacang.bean

/**
 * 房间类型
 */

data class RoomTypeBean(
    val roomTypeName: String,
    val roomTypeId: Int
 )
