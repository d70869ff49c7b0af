/*
 * Wraps a list of FllowDetailData stage groups as a BaseBean subtype.
 */
package com.tallafen.banmacang.bean

data class FllowDetailModel(val data:MutableList<FllowDetailData>):BaseBean()
