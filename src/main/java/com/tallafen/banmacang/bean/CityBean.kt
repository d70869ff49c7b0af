/*
 * Adapts a city record to BaseRegionBean, so its code, name and selection flag are read through
 * shared overrides.
 */
package com.tallafen.banmacang.bean

data class CityBean(
    val area_code: String,
    val children: List<RegionBean>,
    val id: Int,
    val level: Int,
    val name: String,
    val zip_code: String,
    var cityChoose: Boolean,
) : BaseRegionBean() {
    /**
     * Returns id as text, so id 5 gives "5"; area_code is not used here.
     */
    override fun getRegionAdCode(): String {
        return id.toString()
    }

    override fun getRegionName(): String {
        return name
    }

    override fun getRegionChoose(): Boolean {
        return cityChoose
    }

    override fun setRegionChoose(isChoose: Boolean) {
        this.cityChoose = isChoose
    }

}
