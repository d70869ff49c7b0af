/*
 * Wraps one WorkPlanData as the data property of a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class WorkPlanModel(val data: WorkPlanData): BaseBean()
