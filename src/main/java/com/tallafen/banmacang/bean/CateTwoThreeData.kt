/*
 * Holds the list of CateTwoThreeDataX entries carried inside a CateTwoThreeBean.
 */
package com.tallafen.banmacang.bean

data class CateTwoThreeData(
    val data_list: List<CateTwoThreeDataX>
)
