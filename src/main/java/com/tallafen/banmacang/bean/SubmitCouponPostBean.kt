/*
 * Post body with a nullable list of ArrayMap goods entries (String keys, Any values) and an
 * integer sort_coupon.
 */
package com.tallafen.banmacang.bean

import android.util.ArrayMap

data class SubmitCouponPostBean(var goods_list: List<ArrayMap<String, Any>>?, var sort_coupon: Int)
