/*
 * Describes one selectable address; every field is a nullable string except the non-null
 * is_default flag.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * is_default is the only var, so the default flag can be changed in place, and because it is part
 * of equals and hashCode, changing it alters lookups in hash collections.
 */
data class AdsSelectData(
        val address: String?,
        val address_id: String?,
        val city: String?,
        val ctime: String?,
        val customer_id: String?,
        val desc_img: String?,
        val district: String?,
        var is_default: Boolean,
        val mtime: String?,
        val province: String?,
        val receive_name: String?,
        val receive_phone: String?,
        val user_id: String?
):Serializable
