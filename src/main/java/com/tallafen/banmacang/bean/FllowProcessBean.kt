/*
 * Wraps a single FllowProcessData payload as a BaseBean subtype.
 */
package com.tallafen.banmacang.bean

data class FllowProcessBean(val data:FllowProcessData):BaseBean()
