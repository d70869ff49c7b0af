/*
 * Wraps one DesignerListData payload as data, on top of whatever BaseBean declares; Kotlin allows
 * the backticks around data but does not require them.
 */
package com.tallafen.banmacang.bean

data class DesignerListBean(
    val `data`: DesignerListData
) : BaseBean()
