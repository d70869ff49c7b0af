/*
 * Serializable data class with one store's listing fields as strings; only distance and
 * store_score may be null, so callers must null-check those two.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class StoreDataDict(val cate_name: String, val company_phone: String,
                         val distance: String?, val store_address: String, val store_logo: String,
                         val store_name: String, val store_id: String,
                         val store_score: String?, val store_latitude: String,
                         val store_longitude: String): Serializable
