/*
 * Holds a store's identifiers, name, template and a list of function strings.
 */
package com.tallafen.banmacang.bean

data class ChatStoreDetails(
    val function_list: List<String>,
    val manage_id: Int,
    val store_id: String,
    val store_name: String,
    val store_template: String,
    val customer_id: String
)
