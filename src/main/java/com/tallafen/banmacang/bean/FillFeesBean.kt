/*
 * Holds one fee entry's text and amount. By default an entry is marked floating and not fixed.
 */
package com.tallafen.banmacang.bean

data class FillFeesBean(var content:String?,var money:String?,var isFloatFees:Boolean = true,var isFixedFees:Boolean = false)
