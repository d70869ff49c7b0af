/*
 * Drives a designer's home screen. Each public method builds a parameter map and calls the
 * matching MainService request. On a non-null result it forwards the result to mView through one
 * success callback. The reservation list is the only paged request: pageStr and isLastData carry
 * its state between calls, a non-paged load resets it, addPageStr advances it, and each response's
 * has_next updates it. Only success is overridden in the ComResultListener built with mView, so
 * failures are left to that listener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.DecorateReservationListBean
import com.tallafen.banmacang.bean.DecorateSchemeListBean
import com.tallafen.banmacang.bean.PositionDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DesignerHomeContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils

class DesignerHomePresenter(val mView: DesignerHomeContract.DesignerHomeView<*>)
    : DesignerHomeContract.DesignerHomePresenter {

    // 网络请求类
    private val mainService by lazy { MainService(mView) }

    // 初始化分页
    private var pageStr = 1
    private val limitStr = "10"

    // 是否还有下一页
    var isLastData = true

    override fun start() {
    }

    // 获取设计图方案列表
    override fun getDecorateSchemeList(designerId: String) {
        // Fixed to page 1 with three items, so this request never takes part in paging and does
        // not touch pageStr.
        val params = mapOf(
                "position_id" to designerId,
                "page" to 1,
                "pagesize" to 3
        )
        mainService.getDecorateSchemeList(params, object : ComResultListener<DecorateSchemeListBean>(mView) {
            override fun success(result: DecorateSchemeListBean?) {
                result?.let {
                    // A response without data produces no view callback at all.
                    if (it.data != null) {
                        mView.decorateSchemeListSuccess(it)
                    }
                }

            }
        })
    }

    // 获取装修预约列表
    override fun getDecorateReservationList(positionId: String, isPage: Boolean) {
        // A refresh restarts at page 1. A load-more does not advance the page here, so addPageStr
        // must run before a paged call or the same page is requested again. Example: after page 1
        // arrives, addPageStr sets pageStr to 2 and the next paged call sends page 2.
        if (!isPage) {
            pageStr = 1
            getDecorateReservationData(positionId, false)
        } else {
            if (isLastData) {
                getDecorateReservationData(positionId, true)
            } else {
                // When the last response reported no next page, no request is made and only a
                // toast is shown.
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }

        }
    }

    // 装修预约列表数据
    private fun getDecorateReservationData(positionId: String, isPage: Boolean) {
        var params = mapOf(
                "position_id" to positionId,
                "page" to pageStr,
                "pagesize" to limitStr,
                "source" to 2
        )
        mainService.getDecorateReservationList(params, object : ComResultListener<DecorateReservationListBean>(mView) {
            override fun success(result: DecorateReservationListBean?) {
                result?.let {
                    if (it.data != null) {
                        // The view is told first and isLastData is updated afterwards, so while
                        // the callback runs isLastData still holds the previous page's flag.
                        mView.decorateReservationListSuccess(it, isPage)
                        // Only responses with data reach this line, so a failed or empty response
                        // leaves the earlier flag in place.
                        isLastData = it.data.has_next
                    }
                }

            }
        })
    }

    // 点击收藏接口
    override fun postDecorateCollectionAdd(positionId: String, collectionType: String) {
        val params = mapOf(
                "position_id" to positionId,
                "collection_type" to collectionType
        )
        mainService.postDecorateCollectionAdd(params, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                result?.let {
                    // Any non-null response counts as success; no field of BaseBean is checked.
                    mView.decorateCollectionAddSuccess()
                }

            }
        })
    }

    // 取消收藏接口
    override fun deleteDecorateCollectionCancel(positionId: String) {
        val params = mapOf(
                "position_id" to positionId
        )
        mainService.deleteDecorateCollectionCancel(params, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                result?.let {
                    mView.decorateCollectionCancelSuccess()
                }

            }
        })
    }

    // 获取设计师详情
    override fun getDesignerDetails(positionId: String) {
        // Location is read from stored shared preference strings and sent with the designer's
        // position id and position_type 1.
        val longitude = SharePreferencesUtil.getString(mView.getTargetActivity(), "longitude")
        val latitude = SharePreferencesUtil.getString(mView.getTargetActivity(), "latitude")
        val params = mapOf(
                "position_id" to positionId,
                "position_type" to 1,
                "longitude" to longitude,
                "latitude" to latitude
        )
        mainService.getPositionDetails(params, object : ComResultListener<PositionDetailsBean>(mView) {
            override fun success(result: PositionDetailsBean?) {
                result?.let {
                    mView.designerDetailsSuccess(it)
                }

            }
        })
    }

    // 加载更多时页数 +1
    override fun addPageStr() {
        pageStr++
    }

}
