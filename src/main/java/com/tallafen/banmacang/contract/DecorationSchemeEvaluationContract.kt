/*
 * Declares the view and presenter pair for a scheme's comments: loading the comment list, setting
 * a comment's sort value and setting its show status. Every presenter call returns Unit, so
 * results reach the screen only through the view callbacks. The list request and its callback both
 * carry an isPage flag.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DecorateCommentBean

/**
 * 方案评论
 */
interface DecorationSchemeEvaluationContract {

    interface DecorationSchemeEvaluationView<E : BasePresenter> : BaseView<E> {
        //方案评论
        fun schemeCommentSuccess(decorateCommentBean: DecorateCommentBean, isPage: Boolean)

        /**
         * 方案评论设置
         */
        fun schemeCommentSortSuccess()


        /**
         * 方案评论展示
         */
        fun schemeCommentShowSuccess()
    }

    /**
     * addPageStr takes no arguments and returns nothing, so any page number it advances must be
     * state held by the implementing presenter.
     */
    interface DecorationSchemeEvaluationPresenter : BasePresenter {
        //增加页码
        fun addPageStr()

        /**
         * 方案评论列表
         */
        fun getSchemeComment(schemeId: String, isPage: Boolean)

        /**
         * 方案评论排序
         */
        fun putSchemeCommentSort(commentId: String, commentSort: Int)


        /**
         * 方案评论展示
         */
        fun putSchemeCommentShow(commentId: String, commentStatus: Int)

    }
}
