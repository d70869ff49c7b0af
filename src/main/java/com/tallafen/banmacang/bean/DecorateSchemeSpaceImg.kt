/*
 * Carries one space's description text, image strings, space name and vr_link, and is Serializable
 * so Java serialization can write it.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class DecorateSchemeSpaceImg(
    val desc_txt: String,
    val img_list: List<String>,
    val space: String,
    val vr_link: String
) : Serializable
