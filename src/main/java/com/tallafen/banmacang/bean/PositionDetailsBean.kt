/*
 * Wraps a PositionDetailsData payload as the data field of a BaseBean response.
 */
package com.tallafen.banmacang.bean

data class PositionDetailsBean(val data: PositionDetailsData) : BaseBean()
