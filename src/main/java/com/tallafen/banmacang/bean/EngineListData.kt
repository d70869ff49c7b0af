/*
 * Holds one page of EngineListX items with page, max_page, total_num and a has_next flag.
 */
package com.tallafen.banmacang.bean

data class EngineListData(val has_next: Boolean, val list: List<EngineListX>, val max_page: Int, val page: Int, val total_num: Int)
