/*
 * Exposes a city's ad code, name and selection flag through the BaseRegionBean accessors.
 */
package com.tallafen.banmacang.bean

data class CityRegionBean(
    val adCode: String,
    val name: String,
    var choose: Boolean
) : BaseRegionBean() {
    override fun getRegionAdCode(): String {
        return adCode
    }

    override fun getRegionName(): String {
        return name
    }

    override fun getRegionChoose(): Boolean {
        return choose
    }

    /**
     * Mutates choose in place, so later getRegionChoose calls return the new value.
     */
    override fun setRegionChoose(isChoose: Boolean) {
        choose = isChoose
    }
}
