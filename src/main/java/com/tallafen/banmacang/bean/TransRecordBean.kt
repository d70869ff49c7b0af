/*
 * Extends BaseBean and adds one non-null data field holding a TransRecordData.
 */
package com.tallafen.banmacang.bean

data class TransRecordBean(
    val `data`: TransRecordData
) : BaseBean()
