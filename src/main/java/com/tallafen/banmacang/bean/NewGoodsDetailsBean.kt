/*
 * Wraps a non-null NewGoodsDetailsData payload in a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class NewGoodsDetailsBean(
        val data: NewGoodsDetailsData
): BaseBean()
