/*
 * Extends BaseBean and carries a list of LabelListData entries under data.
 */
package com.tallafen.banmacang.bean

data class LabelListBean(
    val data: List<LabelListData>
) : BaseBean()
