/*
 * Carries an AuthStatusData payload in data, adding whatever BaseBean declares.
 */
package com.tallafen.banmacang.bean

data class AuthStatusBean(
    val data : AuthStatusData
) : BaseBean()
