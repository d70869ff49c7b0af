/*
 * Wraps a SelectObjectData payload as the data field of a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class SelectObjectBean(val data: SelectObjectData) : BaseBean()
