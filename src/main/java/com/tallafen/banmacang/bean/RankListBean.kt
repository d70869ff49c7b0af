/*
 * Wraps one non-null RankListData in its data field and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class RankListBean(
    val data: RankListData
) : BaseBean()
