/*
 * Wraps a single BillDetailsData payload and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class BillDetailsBean(
        val `data`: BillDetailsData
) : BaseBean()
