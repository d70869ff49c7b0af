/*
 * Pairs a nullable name with a nullable phone number string.
 */
package com.tallafen.banmacang.bean

data class PersonBean(
    var name : String?,
    var phoneNum: String?
)
