/*
 * Carries one GoodsShareQrCodeData payload, alongside whatever fields BaseBean supplies.
 */
package com.tallafen.banmacang.bean

data class GoodsShareQrCodeBean(
    val data: GoodsShareQrCodeData
) : BaseBean()
