/*
 * Pairs the BaseBean base with one non-null LogisticsBJDetailsData payload.
 */
package com.tallafen.banmacang.bean

data class LogisticsBJDetailsBean(val data: LogisticsBJDetailsData) : BaseBean()
