/*
 * Wraps one ChatStoreDetails instance in the details field, nothing more.
 */
package com.tallafen.banmacang.bean

data class ChatStoreDetailsData(
    val details: ChatStoreDetails
)
