/*
 * Holds one customer's record, mostly nullable text fields plus the creation time and an address
 * list, as an immutable data class. It fills in the BaseCustomerBean getters so that code written
 * against that base type can read name, phone, time, image and address without knowing this class.
 */
package com.tallafen.banmacang.bean

data class Customer(
    val address: String?,
    val address_list: List<AddressList>,
    val balcony: String?,
    val bedroom: String?,
    val belong_to: String?,
    val budget_high: String?,
    val budget_low: String?,
    val city: String?,
    val city_name: String?,
    val color_preference: String?,
    val ctime: Long,
    val customer_email: String?,
    val customer_from: String?,
    val customer_id: String?,
    val customer_qq: String?,
    val customer_status: String?,
    val customer_status_num: String?,
    val customer_wx: String?,
    val customized_preference: String?,
    val desc_img: String?,
    val dining_room: String?,
    val district: String?,
    val district_name: String,
    val education: String?,
    val follow_time: String?,
    val gender: String?,
    val kitchen: String?,
    val living_room: String?,
    val merchant_id: String?,
    val name: String?,
    val phone: String?,
    val province: String?,
    val province_name: String?,
    val record_name: String?,
    val remark: String?,
    val status: String?,
    val study: String?,
    val style_preference: String?,
    val toilet: String?,
    val user_id: String?,
    val years: String?
):BaseCustomerBean(){
    /**
     * A null name, phone or desc_img falls back to an empty string here and in the next getters,
     * so callers always get a non-null String.
     */
    override fun getCustomerName(): String { return name?:"" }
    override fun getCustomerPhone(): String { return phone?:"" }
    /**
     * The Long ctime is returned unchanged.
     */
    override fun getCustomerTime() = ctime
    override fun getCustomerImg(): String { return desc_img?:""}
    /**
     * Joins province, city and district names and the street address in that order with no
     * separators, e.g. "A"+"B"+"C"+"12 Road" gives "ABC12 Road".
     */
    override fun getCustomerAddress(): String { return ""+province_name+city_name+district_name+address }
}
