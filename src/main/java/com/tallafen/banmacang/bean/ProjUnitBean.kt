package com.tallafen.banmacang.bean

/**
 * Pairs a ProjUnitX list with a string code, without extending BaseBean.
 */
data class ProjUnitBean(
    val data: List<ProjUnitX>,
    val code: String
)
