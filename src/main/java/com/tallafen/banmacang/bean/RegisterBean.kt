/*
 * Holds registration form fields; phone, province, city, region and receive_code may be null.
 */
package com.tallafen.banmacang.bean

data class RegisterBean(
    val name: String,
    val phone: String?,
    val province: String?,
    val city: String?,
    val region: String?,
    val company_name: String,
    val address: String,
    val sms_code: String,
    val receive_code: String?
)
