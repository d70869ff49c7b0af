/*
 * Extends BaseBean and carries a single LoginUserData object as its data payload.
 */
package com.tallafen.banmacang.bean

data class LoginUserBean(
    val data: LoginUserData
) : BaseBean()
