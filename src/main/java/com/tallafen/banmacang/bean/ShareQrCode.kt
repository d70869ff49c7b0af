/*
 * Carries a single qrcode string, held as data by ShareQrCodeBean.
 */
package com.tallafen.banmacang.bean

data class ShareQrCode(
    val qrcode: String
)
