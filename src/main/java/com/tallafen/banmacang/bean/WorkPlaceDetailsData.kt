/*
 * Groups a principal avatar string, one SiteData and a list of SiteLiveData.
 */
package com.tallafen.banmacang.bean

data class WorkPlaceDetailsData(
    val principal_avatar: String,
    val site_data: SiteData,
    val site_live_data: List<SiteLiveData>
)
