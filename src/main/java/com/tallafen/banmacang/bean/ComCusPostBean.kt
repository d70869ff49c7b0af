/*
 * Holds a mutable, nullable customer id and address id pair.
 */
package com.tallafen.banmacang.bean

data class ComCusPostBean(
    var customer_id: String?,
    var address_id: String?
)
