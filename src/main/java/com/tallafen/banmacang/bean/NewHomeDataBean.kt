/*
 * Holds one home data entry as a mutable id, name and string value.
 */
package com.tallafen.banmacang.bean

data class NewHomeDataBean(
    var data_id: String,
    var name: String,
    var value: String
)
