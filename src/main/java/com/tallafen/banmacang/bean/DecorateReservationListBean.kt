package com.tallafen.banmacang.bean

/**
 * -------------------------------------------------
 * @描述： 我的预约列表
 */
data class DecorateReservationListBean(
    val data: DecorateReservationListData
) : BaseBean()
