package com.tallafen.banmacang.bean

data class RegionBean(
    val area_code: String,
    val id: Int,
    val level: Int,
    val name: String,
    val zip_code: String,
    var cityChoose: Boolean
):BaseRegionBean() {
    override val regionName: String
        get() = name
    /**
     * The ad code comes from id, not area_code: id 42 yields "42".
     */
    override val regionAdCode: String
        get() = id.toString()
    override var regionChoose: Boolean
        get() = cityChoose
        set(value) {
            this.cityChoose = value
        }
}
