/*
 * Holds a single string collection id, used as CollectOptionBean's data.
 */
package com.tallafen.banmacang.bean

data class CollectOption(
    val collection_id: String
)
