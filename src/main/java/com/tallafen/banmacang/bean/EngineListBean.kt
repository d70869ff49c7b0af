/*
 * Extends BaseBean and exposes an EngineListData payload as data.
 */
package com.tallafen.banmacang.bean

data class EngineListBean(val data: EngineListData) : BaseBean()
