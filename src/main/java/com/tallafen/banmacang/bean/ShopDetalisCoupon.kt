package com.tallafen.banmacang.bean

import java.io.Serializable

//优惠券
data class ShopDetalisCoupon(
    val full_reduction: String,
    val discount_limit: String,
    val coupon_type: String,//优惠券类型 1=满折 2=满减
    val coupon_comment: String,//备注
    val coupon_id: String,//优惠券id
    val residue_num: String//优惠券剩余金额
) : Serializable
