/*
 * Backs a craftsman detail screen. It sends collect, uncollect, comment and support requests,
 * loads the craftsman's details together with the stored location, and pages through the
 * craftsman's comments. Every request builds a parameter map, passes it to MainService with a
 * ComResultListener, and notifies the view only when the result is non-null. Comment paging uses
 * the shared pageStr and isLastData state, and the view advances the page with addPageStr before
 * each paged request.
 */
package com.tallafen.banmacang.presenter

import android.content.Context
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.bean.PositionDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CraftsmanHomeContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils

/**
 * @describe 工匠详情页  数据交互层
 *
 */
class CraftsmanHomePresenter(internal val mView: CraftsmanHomeContract.CraftsmanHomeView<*>): CraftsmanHomeContract.CraftsmanHomePresenter {


    /**
     * Created on first use. The cast and the !! fail at that point if the view is not Viewable.
     */
    private val mainService: MainService by lazy { MainService((mView as Viewable?)!!)}
    /**
     * Goes into the "page" field of the comment-list request. It is reset to 1 on a fresh load and
     * incremented only by addPageStr.
     */
    private var pageStr:Int = 1 //页面 需要叠加
    private val limitStr:String = "10"//每页最多展示条数

    override fun start() {

    }

    /**
     * Updated from has_next after each successful comment page. It starts true so that the first
     * paged request goes through.
     */
    internal var isLastData = true//有无下一页数据 默认请求数据 为true

    override fun addPageStr() {
        pageStr++
    }

    /**
     * The success callback takes no arguments, so the view only learns that the add succeeded, not
     * what changed.
     */
    override fun postDecorateCollectionAdd(positionId: String, collectionType: String) {
        val map = mapOf<String, Any>(
            "position_id" to positionId,
            "collection_type" to collectionType
        )
        mainService.postDecorateCollectionAdd(
            map,
            object : ComResultListener<BaseBean>((mView as Viewable?)!!) {
                override fun success(result: BaseBean?) {
                    if (result != null) {
                        mView.decorateCollectionAddSuccess()
                    }
                }

            })
    }

    /**
     * Only position_id is sent, with no collection_type, unlike the add request.
     */
    override fun deleteDecorateCollectionCancel(positionId: String) {
        val map = mapOf<String, Any>("position_id" to positionId)
        mainService.deleteDecorateCollectionCancel(
            map,
            object : ComResultListener<BaseBean>((mView as Viewable?)!!) {
                override fun success(result: BaseBean?) {
                    if (result != null) {
                        mView.decorateCollectionCancelSuccess()
                    }
                }

            })
    }

    /**
     * Longitude and latitude are read from shared preferences at call time, using the view's
     * activity as the Context, and are sent as stored. position_type is always the fixed value 2
     * here.
     */
    override fun getCraftsmanDetails(positionId: String) {
        val longitude = SharePreferencesUtil.getString(mView.targetActivity as Context?,"longitude")
        val latitude = SharePreferencesUtil.getString(mView.targetActivity as Context?,"latitude")
        val map = mapOf<String, Any>(
            "position_id" to positionId,
            "position_type" to 2,
            "longitude" to longitude,
            "latitude" to latitude
        )
        mainService.getPositionDetails(
            map,
            object : ComResultListener<PositionDetailsBean>((mView as Viewable?)!!) {
                override fun success(result: PositionDetailsBean?) {
                    if(result != null){
                        mView.craftsmanDetailsSuccess(result)
                    }
                }
            })
    }

    /**
     * A fresh load (isPage false) always fetches page 1. A paged load fetches pageStr only while
     * isLastData is true; otherwise it just shows a toast.
     */
    override fun getCraftsmanComment(craftsmanId: String, isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getCraftsmanCommentData(craftsmanId, isPage)
        } else {
            if (isLastData) {
                getCraftsmanCommentData(craftsmanId, isPage)
            } else {
                ToastUtils.showCenter(mView.targetActivity as Context?, "没有更多数据了")
            }
        }
    }

    /**
     * The map allows null values, but both values passed here are non-null Strings.
     */
    override fun postDecorateCommentAdd(craftsmanId: String, content: String) {
        val map = mapOf<String, Any?>(
            "position_id" to craftsmanId,
            "content" to content//评论
        )
        mainService.postDecorateCommentAdd(
            map,
            object : ComResultListener<BaseBean>((mView as Viewable?)!!) {
                override fun success(result: BaseBean?) {
                    if (result != null) {
                        mView.decorateCommentAddSuccess()
                    }
                }

            })
    }

    /**
     * selectType is passed straight through as select_type, with no check of its value.
     */
    override fun putDecorateSupported(craftsmanId: String,selectType:Int) {
        val map = mapOf<String, Any?>(
            "position_id" to craftsmanId,
            "select_type" to selectType
        )
        mainService.putDecorateSupported(
            map,
            object : ComResultListener<BaseBean>((mView as Viewable?)!!) {
                override fun success(result: BaseBean?) {
                    if (result != null) {
                        mView.decorateSupportedSuccess()
                    }
                }

            })
    }


    /**
     * 查看有关于工匠的评论数据
     *
     */
    private fun getCraftsmanCommentData(craftsmanId: String, isPage: Boolean) {
        // page is sent as an Int, but pagesize is sent as the String "10".
        val map = mapOf<String, Any?>(
            "position_id" to craftsmanId,
            "page" to pageStr,
            "pagesize" to limitStr
        )
        mainService.getDecorateCommentList(
            map,
            object : ComResultListener<DecorateCommentBean>((mView as Viewable?)!!) {
                override fun success(result: DecorateCommentBean?) {
                    if (result != null) {
                        val data = result.data
                        if (data != null) {
                            mView.craftsmanCommentSuccess(result, isPage)
                            // Set after the view callback, so while craftsmanCommentSuccess runs,
                            // isLastData still holds the previous page's value.
                            isLastData = data.has_next
                        }
                    }
                }

            })
    }

}
