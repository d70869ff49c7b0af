/*
 * Extends BaseBean with a single data field of WorkPlaceManagerListData.
 */
package com.tallafen.banmacang.bean

data class WorkPlaceManagerListBean(
    val data: WorkPlaceManagerListData
) : BaseBean()
