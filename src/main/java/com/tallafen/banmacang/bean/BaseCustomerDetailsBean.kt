/*
 * Lets subclasses report an integer view type through one abstract method.
 */
package com.tallafen.banmacang.bean

abstract class BaseCustomerDetailsBean {

    abstract fun getIsViewType(): Int
}
