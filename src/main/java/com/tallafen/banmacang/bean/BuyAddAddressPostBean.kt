/*
 * Carries nullable, mutable contact and address fields together with operate_type and address_id.
 */
package com.tallafen.banmacang.bean

data class BuyAddAddressPostBean (
    var name: String?,
    var phone: String?,
    var province: String?,
    var city: String?,
    var district: String?,
    var address: String?,
    var operate_type: Int?,
    var address_id: String?
)
