/*
 * Holds a goods list request's paging, sorting and filter values as one immutable value;
 * brand_list alone may be null.
 */
package com.tallafen.banmacang.bean

data class GoodManaPostBean(
    val brand_list: List<String>?,
    val cate_id: String,
    val level: String,
    val name: String,
    val origin: String,
    val page: Int,
    val pagesize: Int,
    val sort: String,
    val status: Int,
    val supplier_id: String
)
