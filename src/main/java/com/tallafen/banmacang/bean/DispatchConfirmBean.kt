/*
 * Pairs a numeric id with a clue_money amount as one immutable value.
 */
package com.tallafen.banmacang.bean

data class DispatchConfirmBean(val id:Long, val clue_money:Double)
