/*
 * Extends BaseBean, carrying a ChatStoreDetailsData payload in its data field.
 */
package com.tallafen.banmacang.bean

data class ChatStoreDetailsBean(
    val `data`: ChatStoreDetailsData
):BaseBean()
