package com.tallafen.banmacang.bean

//获取店铺名片返回数据
data class BusinessCardBean(
    val data: BusinessCardData
) : BaseBean()
