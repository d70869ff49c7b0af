/*
 * Holds five mutable, non-null string fields that can be changed in place.
 */
package com.tallafen.banmacang.bean

data class EditProBean(var name: String, var count: String, var unit: String, var days: String, var fees: String)
