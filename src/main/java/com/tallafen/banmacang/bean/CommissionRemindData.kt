/*
 * Commission reminder payload: a proportion kept as a string and a remind flag.
 */
package com.tallafen.banmacang.bean

data class CommissionRemindData (
    val proportion:String,
    val remind:Boolean
        )
