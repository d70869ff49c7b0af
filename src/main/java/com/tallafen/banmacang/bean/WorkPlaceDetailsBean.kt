/*
 * Pairs BaseBean's members with a single WorkPlaceDetailsData held in data.
 */
package com.tallafen.banmacang.bean

data class WorkPlaceDetailsBean(
    val data: WorkPlaceDetailsData
) : BaseBean()
