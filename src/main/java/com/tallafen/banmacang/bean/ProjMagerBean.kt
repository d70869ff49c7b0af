/*
 * Wraps one ProjMagerData payload in a subclass of BaseBean.
 */
package com.tallafen.banmacang.bean

data class ProjMagerBean(
    val data: ProjMagerData
) : BaseBean()
