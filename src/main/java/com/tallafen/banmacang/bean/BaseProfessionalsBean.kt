/*
 * Abstract professional entry: tags return a mutable ArrayList, and the other accessors return
 * String.
 */
package com.tallafen.banmacang.bean

abstract class BaseProfessionalsBean {

    abstract fun getProfessionalsContent(): String

    abstract fun getProfessionalsImage(): String

    abstract fun getProfessionalsName(): String

    abstract fun getProfessionalsTag(): ArrayList<String>
}
