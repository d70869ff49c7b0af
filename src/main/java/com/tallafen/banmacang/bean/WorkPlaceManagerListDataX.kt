/*
 * Holds one site record as an immutable Kotlin data class whose constructor properties supply the
 * generated equals, hashCode, toString and copy.
 */
package com.tallafen.banmacang.bean

import java.util.ArrayList

/**
 * img_url is a mutable java.util.ArrayList, so its contents can change behind the val, and equals
 * and hashCode then follow the list's current contents.
 */
data class WorkPlaceManagerListDataX(
    val city: String,
    val city_name: String,
    val color: String,
    val color_name: String,
    val ctime: Long,
    val decorate_budget: String,
    val detailed_address: String,
    val house_area: Double,
    val house_type: String,
    val house_type_name: String,
    val mtime: Long,
    val plot_name: String,
    val principal: String,
    val principal_avatar: String,
    val principal_name: String,
    val province: String,
    val putaway: Int,
    val region: String,
    val site_id: String,
    val site_name: String,
    val site_status: Int,
    val store_id: Int,
    val style: String,
    val style_name: String,
    val img_url:ArrayList<String>
)
