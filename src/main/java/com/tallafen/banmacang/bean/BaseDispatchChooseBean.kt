/*
 * Abstract entry with four String accessors and a chosen flag that each subclass must store
 * itself.
 */
package com.tallafen.banmacang.bean

abstract class BaseDispatchChooseBean {
    abstract fun getDispatchChooseName(): String

    abstract fun getDispatchChoosePhone(): String

    abstract fun getDispatchChooseImg(): String

    abstract fun getDispatchChooseLabel(): String

    abstract fun setDispatchChoose(dispatchPeople: Boolean)

    abstract fun getDispatchChoose(): Boolean
}
