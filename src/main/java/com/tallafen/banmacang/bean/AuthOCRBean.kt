/*
 * Wraps an AuthOCRData payload in data, adding whatever BaseBean declares.
 */
package com.tallafen.banmacang.bean

data class AuthOCRBean (
    val data : AuthOCRData
) : BaseBean()
