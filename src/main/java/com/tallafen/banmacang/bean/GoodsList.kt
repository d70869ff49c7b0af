/*
 * Holds four nullable, mutable string fields, so each may be absent or reassigned later.
 */
package com.tallafen.banmacang.bean

data class GoodsList(var num: String?, var comb_num: String?, var id: String?, var inquiry_detail_id: String?)
