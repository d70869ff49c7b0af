/*
 * Lets a clue name be shown and selected through the BaseCustomerBean methods, like a customer;
 * only the name and the selection flag carry data.
 */
package com.tallafen.banmacang.bean

/**
 * 关联线索/联系人
 */
data class AssociatePoolBean(
    val clueName: String,
    var choosePeople: Boolean = false
):BaseCustomerBean() {
    override fun getCustomerName(): String {
      return  clueName
    }

    override fun getCustomerTime(): Long {
        return 0
    }

    override fun getCustomerPhone(): String {
        return ""
    }

    override fun getCustomerImg(): String {
        return ""
    }

    override fun getCustomerAddress(): String {
        return ""
    }

    /**
     * The selection state lives in the mutable choosePeople flag, which setCustomerChoose
     * overwrites and this getter reads back.
     */
    override fun getCustomerChoose(): Boolean {
        return choosePeople
    }

    override fun setCustomerChoose(choose: Boolean) {
      this.choosePeople=choose
    }

}
