/*
 * Groups a store name with its list of BaseOrderGoodsPayBean goods.
 */
package com.tallafen.banmacang.bean

abstract class BaseOrderPayBean {
    abstract fun getGoodsList(): List<BaseOrderGoodsPayBean>

    abstract fun getStoreName(): String
}
