/*
 * Holds one customer record from a list response and serves it through the BaseCustomerBean
 * accessors, so shared customer code can read the name, phone, time, address and selection state
 * without knowing this class's field names. The selection flag is the only value the overrides
 * write back.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Describe: 公海列表bean
 */

data class CusSeaX(
    val ctime: Long,
    val customer_from: String,
    val customer_from_name: String,
    val customer_address: String,
    val customer_id: String,
    val phone: String,
    val follow_time: Long,
    val id: Int,
    val name: String,
    var choosePeople: Boolean,
    var province_name: String,
    var city_name: String,
    var district_name: String,
) : BaseCustomerBean(), Serializable {
    override fun getCustomerName(): String {
        return name
    }

    override fun getCustomerPhone(): String {
        return phone
    }

    /**
     * Reports ctime, not follow_time, as the customer's time.
     */
    override fun getCustomerTime(): Long {
        return ctime
    }

    /**
     * Joins the province, city and district names with no separator and ignores customer_address,
     * so names "A", "B" and "C" give "ABC".
     */
    override fun getCustomerAddress(): String {
        return "$province_name$city_name$district_name"
    }

    override fun getCustomerChoose(): Boolean {
        return choosePeople
    }

    /**
     * Changes choosePeople in place, so every holder of this object sees the new selection state.
     */
    override fun setCustomerChoose(choosePeople: Boolean) {
        this.choosePeople = choosePeople
    }

    override fun getCustomerImg(): String {
        return ""
    }
}
