/*
 * Response wrapper pairing a status code with its PartnerChooseData payload.
 */
package com.tallafen.banmacang.bean

data class PartnerChooseBean(
    val code: Int,
    val data: PartnerChooseData
)
