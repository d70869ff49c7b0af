/*
 * Groups a list of site live entries with an integer section number.
 */
package com.tallafen.banmacang.bean

data class SiteLiveData(
    val list: List<SiteLiveList>,
    val section: Int
)
