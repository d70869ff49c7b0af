/*
 * Data class with five non-null string fields for one store, compared by value.
 */
package com.tallafen.banmacang.bean

data class StoreDict(val distance: String, val store_address: String, val store_logo: String, val store_name: String, val store_template: String)
