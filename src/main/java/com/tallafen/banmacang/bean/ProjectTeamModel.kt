/*
 * Wraps one page of project team members in a BaseBean data field.
 */
package com.tallafen.banmacang.bean

data class ProjectTeamModel(
    val data: ProjectTeamData
) : BaseBean()
