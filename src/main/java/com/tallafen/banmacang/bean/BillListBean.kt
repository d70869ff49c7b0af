/*
 * Extends BaseBean, adding one page of bill data as data.
 */
package com.tallafen.banmacang.bean

data class BillListBean(
    val data: BillLisData
) : BaseBean()
