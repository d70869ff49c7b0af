/*
 * Immutable holder for a single String field, weixin_app_openid.
 */
package com.tallafen.banmacang.bean

data class LoginUserData(
    val weixin_app_openid: String
)
