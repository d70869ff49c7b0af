/*
 * Extends BaseBean and carries a list of LogisticListData entries under data.
 */
package com.tallafen.banmacang.bean

data class LogisticListBean(
    val data: List<LogisticListData>
) : BaseBean()
