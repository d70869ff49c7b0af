package com.tallafen.banmacang.bean

/**
 * device_id and expire_time are Long, so values beyond Int range fit.
 */
data class DeviceLoginPostBean(
    /*设备授权码*/
    val device_code: String,
    /*设备唯一识别码*/
    val device_id: Long,
    /*设备编码生成方式*/
    val code_type: Int,
    /*过期时间*/
    val expire_time: Long,
    /*签名*/
    val sign: String,
)
