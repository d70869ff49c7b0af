/*
 * Wraps one non-null RankAlertListData in its data field and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class RankAlertListBean(
    val data: RankAlertListData
) : BaseBean()
