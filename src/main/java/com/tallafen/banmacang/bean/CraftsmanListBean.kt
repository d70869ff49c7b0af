/*
 * One page of craftsman results under data, extending BaseBean.
 */
package com.tallafen.banmacang.bean

data class CraftsmanListBean(
    val data: CraftsmanListData
) : BaseBean()
