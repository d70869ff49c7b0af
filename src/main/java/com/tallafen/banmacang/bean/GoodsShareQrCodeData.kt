/*
 * Immutable pair of non-null strings: an invitation code and a qrcode value.
 */
package com.tallafen.banmacang.bean

data class GoodsShareQrCodeData(
    val invitation_code: String,
    val qrcode: String
)
