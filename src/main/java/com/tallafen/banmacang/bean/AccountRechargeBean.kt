/*
 * Wraps a single AccountRechargeData as the data field of a serializable BaseBean.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class AccountRechargeBean(
    val data: AccountRechargeData,
) : BaseBean(), Serializable
