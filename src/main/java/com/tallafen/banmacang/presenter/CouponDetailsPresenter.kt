/*
 * Fetches a coupon's details one page at a time and hands each reply to the view. A fresh load
 * sets the page counter back to 1, while a paged load only goes out if the last reply said more
 * data exists. The page counter and the isLastData flag are state shared between calls. The view
 * is expected to call addPageStr before each paged request; if it does not, the same page number
 * is sent again.
 */
package com.tallafen.banmacang.presenter

import android.content.Context
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CouponDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CouponDetailsContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

/**
 * @describe 优惠券详情界面数据交互层
 *
 */
class CouponDetailsPresenter(internal val mView: CouponDetailsContract.CouponDetailsView<*>) : CouponDetailsContract.CouponDetailsPresenter {

    /**
     * Built lazily on the first request, so the cast to Viewable and the !! only run then; a view
     * that is not Viewable fails at that first call.
     */
    private val mainService: MainService by lazy { MainService((mView as Viewable?)!!)}
    /**
     * Sent to the service as a string. It is reset to 1 only by a non-paged load and raised only
     * by addPageStr.
     */
    private var pageStr:Int = 1 //页面 需要叠加
    private val limitStr:String = "10"//每页最多展示条数


    override fun start() {

    }

    /**
     * A non-paged load ignores this flag, so a refresh still works after the last page has been
     * reached.
     */
    internal var isLastData = true//有无下一页数据 默认请求数据 为true

    override fun addPageStr() {
        pageStr++
    }

    /**
     * Example: after page 1 returns has_next true, addPageStr makes pageStr 2 and a paged call
     * fetches page 2. If that reply has has_next false, the next paged call only shows the "no
     * more data" toast.
     */
    override fun getCouponDetails(couponId: String, storeId : String, isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getCouponDetailsModel(couponId,storeId,isPage)
        } else {
            if (isLastData) {
                getCouponDetailsModel(couponId,storeId,isPage)
            } else {
                ToastUtils.showCenter(mView.targetActivity as Context?, "没有更多数据了")
            }
        }
    }

    private fun getCouponDetailsModel(
        couponId: String,
        storeId: String,
        isPage: Boolean
    ) {
        mainService.getCouponDetails(
            couponId,
            storeId,
            pageStr.toString(),
            limitStr,
            object : ComResultListener<CouponDetailsBean>((mView as Viewable?)!!) {
                override fun success(result: CouponDetailsBean?) {
                    // The view and the flag are updated only when both result and data are
                    // non-null, so an empty reply leaves isLastData unchanged.
                    if (result != null) {
                        val data = result.data
                        if (data != null) {
                            mView.couponDetailsSuccess(result, isPage)
                            isLastData = data.has_next
                        }
                    }
                }

            })
    }


}
