/*
 * Wraps one CaseListData in data and adds whatever BaseBean provides.
 */
package com.tallafen.banmacang.bean

data class CaseListBean(
    val data: CaseListData
) : BaseBean()
