/*
 * Wraps one non-null InviteData value as the data property of a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class MyinviteBean(val data : InviteData): BaseBean()
