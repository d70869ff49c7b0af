/*
 * Serves one design scheme's detail screen: its details, a paged comment list, like toggling and
 * adding comments. Each request goes through MainService and reaches mView only on a non-null
 * result. Comment paging shares pageStr and isLastData across calls. A non-paged load resets the
 * page to 1, addPageStr moves it forward, and each response with data stores its has_next.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.bean.DecorateSchemeDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DesignerSchemeDetailsContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class DesignerSchemeDetailsPresenter(val mView: DesignerSchemeDetailsContract.DesignerSchemeDetailsView<*>)
    : DesignerSchemeDetailsContract.DesignerSchemeDetailsPresenter {

    // 网络请求类
    private val mainService by lazy { MainService(mView) }

    // 初始化分页
    private var pageStr = 1
    private val limitStr = "10"

    // 是否还有下一页
    var isLastData = true

    override fun start() {
    }

    // 获取设计图详情
    override fun getDesignerSchemeDetails(schemeId: String) {
        val params = mapOf("scheme_id" to schemeId)
        mainService.getDecorateSchemeDetails(params, object : ComResultListener<DecorateSchemeDetailsBean>(mView) {
            override fun success(result: DecorateSchemeDetailsBean?) {
                result?.let {
                    // Details without data produce no view callback.
                    if (it.data != null) {
                        mView.designerSchemeDetailsSuccess(it)
                    }
                }

            }
        })
    }

    // 获取设计图评论列表
    override fun getSchemeComment(schemeId: String, isPage: Boolean) {
        // Same paging contract as elsewhere: this method never raises pageStr itself, so
        // addPageStr must be called before a paged request or the same page is fetched again.
        if (!isPage) {
            pageStr = 1
            getSchemeCommentData(schemeId, false)
        } else {
            if (isLastData) {
                getSchemeCommentData(schemeId, true)
            } else {
                // Once a response reported has_next as false, no further request is made until a
                // non-paged reload.
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }

        }
    }

    // 设计图评论列表数据
    private fun getSchemeCommentData(schemeId: String, isPage: Boolean) {
        var params = mapOf(
                "scheme_id" to schemeId,
                "page" to pageStr,
                "pagesize" to limitStr
        )
        mainService.getDecorateCommentList(params, object : ComResultListener<DecorateCommentBean>(mView) {
            override fun success(result: DecorateCommentBean?) {
                result?.let {
                    if (it.data != null) {
                        mView.schemeCommentSuccess(it, isPage)
                        // Only responses with data update isLastData, so a failed or empty
                        // response leaves the earlier flag in place.
                        isLastData = it.data.has_next
                    }
                }

            }
        })
    }

    /**
     * 设计图点赞或取消点赞
     * @param schemeId 设计方案id
     */
    override fun putDecorateSupported(schemeId: String, selectType: Int) {
        // selectType is sent unchanged as select_type; this method does not decide between liking
        // and unliking.
        val params = mapOf(
                "scheme_id" to schemeId,
                "select_type" to selectType
        )
        mainService.putDecorateSupported(params, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                result?.let {
                    mView.decorateSupportedSuccess()
                }

            }
        })
    }

    // 添加设计图评论
    override fun postDecorateCommentAdd(schemeId: String, content: String) {
        val params = mapOf(
                "scheme_id" to schemeId,
                "content" to content
        )
        mainService.postDecorateCommentAdd(params, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                result?.let {
                    // The callback carries no data, so the view gets no comment back from this
                    // call.
                    mView.decorateCommentAddSuccess()
                }

            }
        })
    }

    // 加载更多时页数 +1
    override fun addPageStr() {
        pageStr++
    }

}
