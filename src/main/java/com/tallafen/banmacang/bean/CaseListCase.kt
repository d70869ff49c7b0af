/*
 * Holds one case entry from a case list and adapts it to BaseDecorationBean, whose overridden
 * getters supply the image, title, designer line and summary text, all built from this case's own
 * fields.
 */
package com.tallafen.banmacang.bean

data class CaseListCase(
    val avatar: String,
    val case_code: String,
    val case_color: Any,
    val case_id: String,
    val case_img: String,
    val case_name: String,
    val case_style: Any,
    val create_by: String,
    val create_by_name: String,
    val ctime: Long,
    val decoration_budget: Double,
    val discuss_num: String,
    val house_area: Double,
    val like_num: String,
    val position_id: String,
    val position_name: String,
    val read_num: String,
    val region_name: String,
    val release_status: Int,
    val share_num: String,
    val template_name: String
) : BaseDecorationBean() {
    override fun getDecorationImage(): String {
        return  case_img;
    }

    override fun getDecorationName(): String {
        return  case_name;
    }

    override fun getDecorationPeople(): String {
        return "设计师："+position_name;
    }

    override fun getDecorationContent(): String {
        // Doubles join the string with a decimal part, so area 90 and budget 15 give "T | 90.0m² |
        // ¥15.0w".
        return  template_name+" | "+house_area+"m² | ¥"+decoration_budget+"w";
    }

}
