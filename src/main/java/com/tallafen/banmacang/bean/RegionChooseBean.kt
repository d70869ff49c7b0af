/*
 * Pairs an Int code with a RegionChooseData payload, without extending BaseBean.
 */
package com.tallafen.banmacang.bean

data class RegionChooseBean(
    val code: Int,
    val data: RegionChooseData
)
