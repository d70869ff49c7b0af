/*
 * Wraps a list of RechargeWaData entries in a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class RechargeWayBean(val data: List<RechargeWaData>) : BaseBean()
