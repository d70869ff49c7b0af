/*
 * Holds a category id, level and display value, all nullable.
 */
package com.tallafen.banmacang.bean

data class   BrandPostBean(
    var cate_id: String?,
    var level: Int?,
    var display: String?
)
