/*
 * Wraps a single TaskDetailData value as data in a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class TaskDetailBean(val data: TaskDetailData) : BaseBean()
