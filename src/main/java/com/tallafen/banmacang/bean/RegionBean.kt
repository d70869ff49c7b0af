/*
 * Region record served through BaseRegionBean's accessors; cityChoose is its only mutable state.
 */
package com.tallafen.banmacang.bean

data class RegionBean(
    val area_code: String,
    val id: Int,
    val level: Int,
    val name: String,
    val zip_code: String,
    var cityChoose: Boolean
):BaseRegionBean() {
    override fun getRegionName(): String = name
    /**
     * The code returned is the numeric id as text, not area_code or zip_code.
     */
    override fun getRegionAdCode(): String = id.toString()
    override fun getRegionChoose(): Boolean = cityChoose
    override fun setRegionChoose(isChoose: Boolean) {
        // Writing cityChoose here makes the next getRegionChoose call return the new value.
        this.cityChoose = isChoose
    }
}
