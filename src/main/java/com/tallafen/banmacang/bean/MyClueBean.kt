/*
 * Adapts a clue name to the BaseCustomerBean contract, keeping a mutable selection flag.
 */
package com.tallafen.banmacang.bean

data class MyClueBean(
    val clueName: String,
    var choosePeople: Boolean =false

): BaseCustomerBean() {

    override fun getCustomerName(): String  = clueName

    override fun getCustomerChoose(): Boolean = choosePeople

    /**
     * choosePeople is a constructor property, so changing it also changes equals and hashCode
     * results.
     */
    override fun setCustomerChoose(choosePeople: Boolean) {this.choosePeople=choosePeople}

    override fun getCustomerAddress(): String  = ""

    override fun getCustomerImg(): String = ""

    override fun getCustomerPhone(): String = ""

    override fun getCustomerTime(): Long  = 0

}
