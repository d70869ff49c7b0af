/*
 * Holds a store's card details: name, logo, contact data, coordinates as strings, and lists of
 * models and services.
 */
package com.tallafen.banmacang.bean

data class BusinessCardData(
    val company_address: String,
    val company_phone: String,
    val store_card_data: StoreCardData,
    val store_logo: String,
    val store_model_data: List<StoreModelData>,
    val store_name: String,
    val store_server_data: List<StoreServerData>,
    val store_latitude: String,
    val store_longitude: String
)
