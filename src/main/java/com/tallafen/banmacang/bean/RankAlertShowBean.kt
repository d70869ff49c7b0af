/*
 * Wraps one non-null RankAlertShowData in its data field and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class RankAlertShowBean(
    val data: RankAlertShowData
) : BaseBean()
