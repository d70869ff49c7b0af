/*
 * One page of CustomerManagerDataX items, with max_page, total_count and a has_next flag.
 */
package com.tallafen.banmacang.bean

data class CustomerManagerData(
    val data_list: List<CustomerManagerDataX>,
    val max_page: Int,
    val total_count: Int,
    val has_next:Boolean

)
