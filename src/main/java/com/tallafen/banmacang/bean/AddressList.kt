/*
 * Holds one saved delivery address: receiver name and phone, province, city, district, street
 * text, default flag and integer timestamps.
 */
package com.tallafen.banmacang.bean

/**
 * Every field is a non-null val, so instances are immutable.
 */
data class AddressList(
    val address: String,
    val address_id: Int,
    val city: String,
    val ctime: Int,
    val customer_id: String,
    val district: String,
    val is_default: Boolean,
    val mtime: Int,
    val province: String,
    val receive_name: String,
    val receive_phone: String
)
