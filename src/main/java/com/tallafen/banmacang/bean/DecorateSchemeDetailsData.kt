/*
 * Holds the details of one decoration scheme and is Serializable, so the whole object can be
 * written out. Its overrides of BaseDecorationBean's four getters build the image, name, person
 * and summary text from these fields. is_like, like_num and read_num are var, so they can be
 * changed in place after parsing.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class DecorateSchemeDetailsData(
    val avatar: String,
    val desc_img: String,
    val desc_txt: String,
    val num_is_like: String,
    val num_page_views: String,
    val num_remark: String,
    val num_transmit: String,
    val position_name: String,
    val position_id: String,
    val position_area: String,
    val remark: String,
    val scheme_id: String,
    val scheme_area: String,
    val scheme_color: String,
    val scheme_name: String,
    val scheme_style: String,
    val space_img: List<DecorateSchemeSpaceImg>,
    val tag_list: List<String>,
    val template_name: String,
    val vr_link: String,
    var is_like: Int,
    val store_id: String,
    val budget: String,
    val discuss_num: String,
    var like_num: Int,
    var read_num: String,
    val share_num: String,
    val status: Int
) : BaseDecorationBean(), Serializable {
    override fun getDecorationImage(): String {
        return desc_img
    }

    override fun getDecorationName(): String {
        return scheme_name
    }

    /**
     * Puts the label 设计师： in front of position_name, so a value of A gives 设计师：A.
     */
    override fun getDecorationPeople(): String {
        return "设计师：$position_name"
    }

    /**
     * Joins the template, the area with m² added and the budget between ¥ and w, so X, 120 and 15
     * give X | 120m² | ¥15w.
     */
    override fun getDecorationContent(): String {
        return "$template_name | $scheme_area" + "m²" + " | ¥${budget}w"
    }
}
