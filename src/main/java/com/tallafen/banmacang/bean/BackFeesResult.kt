/*
 * Describes one fee record; every field, including amounts and times, is a non-null String.
 */
package com.tallafen.banmacang.bean

/**
 * Equality and copy() cover all fourteen constructor properties.
 */
data class BackFeesResult(
    val actual_payment_time: String,
    val belong_to: String,
    val charge_amount: String,
    val charge_item: String,
    val charge_plan_id: String,
    val charge_plan_time: String,
    val charge_status: String,
    val ctime: String,
    val mtime: String,
    val pay_id: String,
    val project_code: String,
    val project_id: String,
    val remarks: String,
    val user_id: String)
