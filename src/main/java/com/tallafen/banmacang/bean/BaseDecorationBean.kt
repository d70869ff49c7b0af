/*
 * Declares four String accessors that each decoration subclass must supply.
 */
package com.tallafen.banmacang.bean

abstract class BaseDecorationBean {

    abstract fun getDecorationContent(): String

    abstract fun getDecorationImage(): String

    abstract fun getDecorationName(): String

    abstract fun getDecorationPeople(): String
}
