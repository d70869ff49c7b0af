/*
 * Holds one company record, including creator, updater and Long time values.
 */
package com.tallafen.banmacang.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class CompanyValue constructor(
    val code: String,
    val company_name: String,
    val create_by: String,
    val create_name: String,
    val ctime: Long,
    val id: String,
    val mtime: Long,
    val update_by: String
) : BaseIndexPinyinBean() {
    /**
     * Supplies company_name as the text the index base class works from.
     */
    override fun getTarget(): String {
        return company_name
    }
}
