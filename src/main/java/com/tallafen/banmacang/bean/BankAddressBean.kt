/*
 * Wraps a list of BankAddressData in data and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class BankAddressBean(
    val data: List<BankAddressData>
) : BaseBean()
