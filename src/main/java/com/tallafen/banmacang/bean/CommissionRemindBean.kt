/*
 * Response wrapper extending BaseBean whose data carries the commission reminder payload.
 */
package com.tallafen.banmacang.bean

data class CommissionRemindBean (
    val data:CommissionRemindData
        ):BaseBean()
