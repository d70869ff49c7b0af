/*
 * Abstract customer accessors, plus an optional chosen flag that subclasses may override.
 */
package com.tallafen.banmacang.bean

abstract class BaseCustomerBean {

    abstract fun getCustomerAddress(): String

    open fun getCustomerChoose(): Boolean {
        return false
    }

    /**
     * The default discards the value, so getCustomerChoose stays false unless both are overridden.
     */
    open fun setCustomerChoose(choosePeople: Boolean) {}

    abstract fun getCustomerImg(): String

    abstract fun getCustomerName(): String

    abstract fun getCustomerPhone(): String

    abstract fun getCustomerTime(): Long
}
