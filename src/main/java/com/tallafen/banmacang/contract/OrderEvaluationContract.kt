/*
 * Declares the order review flow: fetch the goods and the review details for an order, then post a
 * review. Posting has separate success and error callbacks, and each fetch has its own result
 * callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CommentDetailsBean
import com.tallafen.banmacang.bean.CommentDetailsData
import com.tallafen.banmacang.bean.CommentGoodsDetails

interface OrderEvaluationContract {
    interface OrderEvaluationPresenter : BasePresenter {
        fun getCommentGoodsDetails(order_id: String)
        fun getCommentDetails(order_id: String)
        /**
         * The post takes CommentDetailsData, while review details come back to the view as
         * CommentDetailsBean, so the two are different types.
         */
        fun postOrderComment(postOrderCommentBean: CommentDetailsData)
    }

    interface OrderEvaluationView<E : BasePresenter> : BaseView<E> {
        fun commentGoodsDetails(commentGoodsDetails: CommentGoodsDetails)
        fun commentDetailsSuccess(commentDetailsBean: CommentDetailsBean)
        fun orderCommentSuccess()
        fun orderCommentError()
    }
}
