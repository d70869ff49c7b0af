/*
 * Extends BaseBean and wraps one FamousTeamData under a non-null data field.
 */
package com.tallafen.banmacang.bean

data class FamousTeamBean(
    val data: FamousTeamData
) : BaseBean()
