/*
 * A BaseBean subclass that carries a non-null SupplierListData payload in its data field.
 */
package com.tallafen.banmacang.bean

data class SupplierListBean(val data: SupplierListData) : BaseBean()
