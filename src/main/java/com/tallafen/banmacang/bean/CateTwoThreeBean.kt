/*
 * Wraps a CateTwoThreeData payload in a BaseBean response type.
 */
package com.tallafen.banmacang.bean

data class CateTwoThreeBean(
    val data: CateTwoThreeData
) : BaseBean()
