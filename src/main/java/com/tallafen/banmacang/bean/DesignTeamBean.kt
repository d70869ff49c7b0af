/*
 * Wraps one DesignTeamData payload as data, on top of whatever members BaseBean declares.
 */
package com.tallafen.banmacang.bean

data class DesignTeamBean(
    val data: DesignTeamData
) : BaseBean()
