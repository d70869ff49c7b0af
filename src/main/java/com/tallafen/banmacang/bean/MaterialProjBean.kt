/*
 * Holds one MaterialProjData payload in a type that extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class MaterialProjBean(
    val data: MaterialProjData
) : BaseBean()
