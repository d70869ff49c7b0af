/*
 * Declares a presenter that pages through a coupon's recipients and a view that receives each page
 * with its isPage flag.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CouponDetailsBean

interface CouponDetailsContract {
    interface CouponDetailsPresenter : BasePresenter {
        // 获取优惠券领取人列表
        fun getCouponDetails(couponId: String, storeId: String, isPage: Boolean)

        // 添加加载页数
        fun addPageStr()
    }

    interface CouponDetailsView<E : BasePresenter> : BaseView<E> {
        // 优惠券领取人列表
        fun couponDetailsSuccess(couponDetailsBean: CouponDetailsBean, isPage: Boolean)
    }
}
