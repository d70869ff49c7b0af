/*
 * One page of team members plus paging counters and a has-next flag.
 */
package com.tallafen.banmacang.bean

data class ProjectTeamData(
    val list: List<TeamPeople>,
    val max_page: Int,
    val page: Int,
    val total_count: Int,
    val has_next: Boolean
)
