/*
 * Wraps a non-null, read-only list of RechargeBankListData as a BaseBean subtype.
 */
package com.tallafen.banmacang.bean

data class RechargeBankListBean(
    val data: List<RechargeBankListData>
) : BaseBean()
