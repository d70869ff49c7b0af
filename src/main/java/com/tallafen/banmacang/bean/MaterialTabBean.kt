package com.tallafen.banmacang.bean

/**
 * Tab titles of the material list.
 */
data class MaterialTabBean(
    val data: List<String>? = null
) : BaseBean()
