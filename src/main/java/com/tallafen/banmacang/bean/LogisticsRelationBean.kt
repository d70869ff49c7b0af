/*
 * Wraps a mutable list of relation rows and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class LogisticsRelationBean(val data: MutableList<LogisticsRelationData>) : BaseBean()
