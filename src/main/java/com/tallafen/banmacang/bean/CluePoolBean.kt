/*
 * Represents one lead from the clue pool and exposes its contact name, phone, creation time, full
 * address and selection flag through the BaseCustomerBean accessors.
 */
package com.tallafen.banmacang.bean

data class CluePoolBean(
    val clue_id: Int,
    val address: String,//线索地址
    val mtime: Long,//最近移动时间
    val name: String,//线索人名
    val phone: String,//线索人联系方式
    val ctime: Long,//线索创建时间, 时间戳
    val status: Int,//状态

    var choosePeople: Boolean,//是否选中

    var province_name:String,
    var city_name:String,
    var district_name:String
) : BaseCustomerBean() {

    override fun getCustomerName(): String {//获取线人名
        return name
    }

    override fun getCustomerPhone(): String {//获取线人电话
        return phone
    }

    override fun getCustomerTime(): Long {//获取创建时间
        return ctime
    }

    override fun getCustomerAddress(): String {//获取线人地址
        // Joins province, city, district and street address with no separator, so "A", "B", "C"
        // and "12 Road" give "ABC12 Road".
        return "${province_name}${city_name}${district_name}${address}"
    }

    override fun getCustomerChoose(): Boolean {//获取客户是否选中
        return choosePeople
    }

    /**
     * Changes choosePeople in place on this instance.
     */
    override fun setCustomerChoose(choose: Boolean) {//设置客户选中标记
        choosePeople = choose
    }

    /**
     * Always returns an empty string.
     */
    override fun getCustomerImg(): String {//获取客户头像
        return ""
    }
}
