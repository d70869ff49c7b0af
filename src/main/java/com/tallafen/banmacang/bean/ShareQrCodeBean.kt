/*
 * Wraps one ShareQrCode in data; all other fields come from BaseBean.
 */
package com.tallafen.banmacang.bean

data class ShareQrCodeBean(
    val data: ShareQrCode
): BaseBean()
