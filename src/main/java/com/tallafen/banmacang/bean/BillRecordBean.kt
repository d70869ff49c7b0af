/*
 * Extends BaseBean, adding a list of BillRecordData items as data.
 */
package com.tallafen.banmacang.bean

data class BillRecordBean(
    val data: List<BillRecordData>
) : BaseBean()
