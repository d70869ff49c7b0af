/*
 * Holds one store type by id and name, with a mutable isChoose flag that callers can flip in
 * place.
 */
package com.tallafen.banmacang.bean

data class StoreTypeData(
    val storeTypeId: Int,
    val storeTypeName: String,
    var isChoose: Boolean
)
