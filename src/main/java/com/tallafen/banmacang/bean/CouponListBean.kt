/*
 * Wraps a CouponListData payload in a BaseBean subclass that is also Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CouponListBean(
    val data: CouponListData
): BaseBean(), Serializable
