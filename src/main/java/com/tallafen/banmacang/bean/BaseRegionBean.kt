/*
 * Abstract region entry with a name, an ad code and a chosen flag stored by the subclass.
 */
package com.tallafen.banmacang.bean

abstract class BaseRegionBean {
    abstract fun getRegionName(): String

    abstract fun getRegionAdCode(): String

    abstract fun setRegionChoose(isChoose: Boolean)

    abstract fun getRegionChoose(): Boolean
}
