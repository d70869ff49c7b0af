/*
 * Wraps a list of strings as data, extending BaseBean.
 */
package com.tallafen.banmacang.bean

data class SpecificationBean(val data: List<String>) : BaseBean()
