/*
 * Holds one craftsman's listing and maps it onto the BaseProfessionalsBean getters. The image
 * comes from avatar, the name from position_name, the tags from tag_list, and the content line is
 * built from seniority and service_num.
 */
package com.tallafen.banmacang.bean

/**
 * 师傅工种
 */
data class CraftsmanList(
    val avatar: String,
    val position_id: String,
    val position_name: String,
    val tag_list: ArrayList<String>,
    val user_id: String,
    val service_num: String,
    val seniority: String,
    val goods_at: String,
) : BaseProfessionalsBean() {
    override fun getProfessionalsImage(): String {
        return avatar
    }

    override fun getProfessionalsName(): String {
        return position_name
    }

    override fun getProfessionalsTag(): ArrayList<String> {
        return tag_list
    }

    override fun getProfessionalsContent(): String {
        // The strings are inserted as they are, so seniority "5" and service_num "12" give
        // "从业年限：5年｜服务数量：12". An empty seniority gives "从业年限：年".
        return "从业年限：${seniority}年｜服务数量：${service_num}"
    }
}
