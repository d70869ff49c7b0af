/*
 * Describes one bank entry, with its limits, audit names and timestamps, and extends
 * BaseIndexPinyinBean so the entry can be used by the pinyin index library.
 */
package com.tallafen.banmacang.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * Each of these sixteen fields is a non-null val, so the constructor needs every value and none
 * can be reassigned later.
 */
data class SelectBankValue(
    val bank_id: String,
    val bank_logo: String,
    val bank_name: String,
    val create_by: String,
    val create_name: String,
    val ctime: Long,
    val daily_total: String,
    val mtime: Long,
    val single_stroke: String,
    val update_by: String,
    val zj_bank_id: String,
    val zj_busi_type: String,
    val zj_spec16: Any,
    val zj_spec32: Any,
    val zj_sta: String,
    val zj_ubank_id: String
): BaseIndexPinyinBean() {
    // The index bar sorts and groups entries by bank name
    override fun getTarget(): String {
        return bank_name
    }
}
