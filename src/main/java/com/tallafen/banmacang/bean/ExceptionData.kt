/*
 * Mutable record pairing an id and status with an optional list of image strings.
 */
package com.tallafen.banmacang.bean

data class ExceptionData(
    var id: String?,
    var status: String?,
    var image_list: List<String>?
)
