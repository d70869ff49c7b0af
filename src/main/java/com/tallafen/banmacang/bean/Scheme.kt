/*
 * Holds one scheme's display data. Only isSelect is a var, so the selection can change while the
 * other fields stay fixed.
 */
package com.tallafen.banmacang.bean

data class Scheme(var isSelect: Boolean, val desc_img: String, val desc_txt: String, val remark: String, val scheme_area: String?, val scheme_code: String, val scheme_color: String?, val scheme_id: String?, val scheme_name: String, val scheme_style: String?, val tag_list: String, val vr_link: String)
