/*
 * Response type extending BaseBean whose data field carries one WPListContenData page.
 */
package com.tallafen.banmacang.bean

data class WPListContentBean(
    val data: WPListContenData
) : BaseBean()
