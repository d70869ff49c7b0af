/*
 * Pairs one non-null ProjDetailData payload with whatever BaseBean declares.
 */
package com.tallafen.banmacang.bean

data class ProjDetailBean(
    val data: ProjDetailData
) : BaseBean()
