/*
 * Adds one data field to BaseBean; the generated equals and hashCode compare only data.
 */
package com.tallafen.banmacang.bean

data class CusSeaBean(
        val data: CusSeaData
) : BaseBean()
