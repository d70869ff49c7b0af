/*
 * Subclass of BaseBean whose data field holds a list of StoreTypeData entries.
 */
package com.tallafen.banmacang.bean

data class StoreTypeBean(val data: List<StoreTypeData>) : BaseBean()
