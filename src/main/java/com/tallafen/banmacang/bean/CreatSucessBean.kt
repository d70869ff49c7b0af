/*
 * Holds a top title plus six numbered title and text pairs, all nullable strings, so any of them
 * may be absent and readers must handle null.
 */
package com.tallafen.banmacang.bean

data class CreatSucessBean(
        val topTitle: String?,
        val title1: String?,
        val text1: String?,
        val title2: String?,
        val text2: String?,
        val title3: String?,
        val text3: String?,
        val title4: String?,
        val text4: String?,
        val title5: String?,
        val text5: String?,
        val title6: String?,
        val text6: String?
)
