/*
 * Abstract goods line: attribute names and images come back as String lists, and the rest as
 * String.
 */
package com.tallafen.banmacang.bean

abstract class BaseOrderGoodsPayBean {

    abstract fun getAttrName(): List<String>

    abstract fun getGoodsName(): String

    abstract fun getImageList(): List<String>

    abstract fun getSaleNum(): String

    abstract fun getTotalPrice(): String
}
