/*
 * Pairs a name, which may be null, with a list of phone numbers.
 */
package com.tallafen.banmacang.bean

data class SamePersonBean(
var name: String?,
var phoneList: List<String>
)
