/*
 * Wraps the OneLabelData list carried as the payload of CustomerFilterTypeBean.
 */
package com.tallafen.banmacang.bean

data class CustomerFilterTypeData(
    val one_label_data: List<OneLabelData>
)
