/*
 * Holds one page of supplier entries, with count fields and page, pagesize and max_page paging
 * values.
 */
package com.tallafen.banmacang.bean

data class SupplierListData(
	val audited_count: Int,
	val auditing_count: Int,
	val data_list: MutableList<DataX>,
	val max_page: Int,
	val page: Int,
	val pagesize: Int,
	val reject_count: Int,
	val store_count: Int,
	val total_count: Int
)
