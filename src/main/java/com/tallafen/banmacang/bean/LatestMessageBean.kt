/*
 * Extends BaseBean and nests its payload one level down, as LatestMessageData under data.
 */
package com.tallafen.banmacang.bean

data class LatestMessageBean(
    val data: LatestMessageData
) : BaseBean()
