/*
 * Extends BaseBean and carries an OssUtilData object as its single `data` field.
 */
package com.tallafen.banmacang.bean

data class OssUtilBean(
        val data: OssUtilData
) : BaseBean()
