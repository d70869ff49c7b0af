/*
 * Carries customer and follow-member lists with paging values, where page, total_count and
 * total_page are nullable strings rather than numbers.
 */
package com.tallafen.banmacang.bean

data class NewCusManaData(
    val customer_list: List<Customer>,
    val follow_member: List<FollowMember>,
    val has_next: Boolean,
    val page: String?,
    val total_count: String?,
    val total_page: String?
)
