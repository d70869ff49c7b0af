/*
 * Adds an OptionRecordData payload to whatever BaseBean already carries.
 */
package com.tallafen.banmacang.bean

data class OptionRecordBean(
    val data: OptionRecordData
) : BaseBean()
