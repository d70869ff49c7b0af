/*
 * Pairs a list of ServerList entries with a separately stored server_num count.
 */
package com.tallafen.banmacang.bean

data class PositionServerData(
    val server_list: List<ServerList>,
    val server_num: Int
)
