/*
 * A province node holding its cities, exposed through BaseRegionBean accessors for code, name and
 * a mutable choice flag.
 */
package com.tallafen.banmacang.bean

data class ProvinceBean(
    val area_code: String,
    val children: List<CityBean>,
    val id: Int,
    val level: Int,
    val name: String,
    val zip_code: String,
    var cityChoose: Boolean,
) : BaseRegionBean() {

    /**
     * Reports the numeric id, not area_code, as the region code.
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

    /**
     * Changing cityChoose also changes this data class's equals and hashCode.
     */
    override fun setRegionChoose(isChoose: Boolean) {
        cityChoose = isChoose
    }

}
