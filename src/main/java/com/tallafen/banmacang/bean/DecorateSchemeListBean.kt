/*
 * Wraps one DecorateSchemeListData page together with whatever BaseBean supplies.
 */
package com.tallafen.banmacang.bean

data class DecorateSchemeListBean(
    val data: DecorateSchemeListData
) : BaseBean()
