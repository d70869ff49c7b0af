/*
 * Extends BaseBean, adding a data field holding a list of NewStafData entries.
 */
package com.tallafen.banmacang.bean

data class NewStaffBean(
    val data:List<NewStafData>
) : BaseBean()
