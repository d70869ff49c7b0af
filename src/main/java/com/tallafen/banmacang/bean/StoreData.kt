/*
 * Holds the text fields of one store; implementing Serializable lets Java serialization write it
 * whole.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Only distance has a default, "0", and it is the one field that cannot be reassigned.
 */
data class StoreData(
    val distance: String? = "0",
    var store_name: String,
    var store_logo:String,
    var store_address: String,
    var store_score: String,
    var store_main_business: String?,
    var comment: String,
    var store_template: String
) : Serializable
