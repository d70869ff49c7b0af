/*
 * Pairs a BjGoodsManagerListData payload with whatever BaseBean supplies.
 */
package com.tallafen.banmacang.bean

data class BjGoodsManagerListBean(
    val data: BjGoodsManagerListData
) :BaseBean()
