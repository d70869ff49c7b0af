/*
 * Abstract sort option with an Int id, a name and a chosen flag.
 */
package com.tallafen.banmacang.bean

abstract class BaseSortBean {
    abstract fun getSortId(): Int

    abstract fun getSortName(): String

    abstract fun setSortChoose(isChoose: Boolean)

    abstract fun getSortChoose(): Boolean
}
