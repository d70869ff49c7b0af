/*
 * Wraps a list of GoodsManangerTitleData together with an Int code.
 */
package com.tallafen.banmacang.bean

data class GoodsManangerTitleBean(
    val `data`: List<GoodsManangerTitleData>,
    val code: Int
)
