/*
 * Wraps a list of bank groups together with the fields it inherits from BaseBean.
 */
package com.tallafen.banmacang.bean

data class SelectBankBean(
    val `data`: List<SelectBankData>):BaseBean()
