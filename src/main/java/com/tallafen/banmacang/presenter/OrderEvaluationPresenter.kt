/*
 * Submits an order review, and loads both the existing review and the goods to be reviewed for an
 * order. Each call goes through a lazily built MainService, and its results go to the view. Null
 * results from the two detail loads are dropped without notifying the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CommentDetailsBean
import com.tallafen.banmacang.bean.CommentDetailsData
import com.tallafen.banmacang.bean.CommentGoodsDetails
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.OrderEvaluationContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 *desc   : 提交评价presenter
 */
class OrderEvaluationPresenter constructor(private val mView: OrderEvaluationContract.OrderEvaluationView<*>) :
    OrderEvaluationContract.OrderEvaluationPresenter {

    private val mainService by lazy {
        MainService(mView as Viewable)
    }

    /**
     * The view is told of success even when the result is null, unlike the two detail loads below.
     */
    override fun postOrderComment(postOrderCommentBean: CommentDetailsData) {
        mainService?.postOrderComment(postOrderCommentBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.orderCommentSuccess()
            }

            // Both overrides only delegate to ComResultListener's own handling, so failures behave
            // as they do in any other listener.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
            }

            override fun errorHandle(e: Throwable?) {
                super.errorHandle(e)
            }
        })
    }

    /**
     * order_id goes to the service unchanged; only a non-null details result reaches the view.
     */
    override fun getCommentDetails(order_id: String) {
        mainService?.getCommentDetails(order_id, object : ComResultListener<CommentDetailsBean>(mView as Viewable) {
            override fun success(result: CommentDetailsBean?) {
                if (result != null) {
                    mView.commentDetailsSuccess(result)
                }
            }
        })
    }

    /**
     * Same pattern as the review details: a null goods result produces no view callback.
     */
    override fun getCommentGoodsDetails(order_id: String) {
        mainService?.getCommentGoodsDetails(order_id, object : ComResultListener<CommentGoodsDetails>(mView as Viewable) {
            override fun success(result: CommentGoodsDetails?) {
                if (result != null) {
                    mView.commentGoodsDetails(result)
                }
            }
        })
    }

    override fun start() {
    }
}
