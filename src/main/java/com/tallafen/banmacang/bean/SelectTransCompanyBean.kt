/*
 * Response type that carries a CompanyData list and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class SelectTransCompanyBean(val data: List<CompanyData>) : BaseBean()
