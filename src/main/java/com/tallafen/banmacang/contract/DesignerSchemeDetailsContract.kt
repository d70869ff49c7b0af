/*
 * Declares the view and presenter pair for a scheme detail screen: loading details, marking a
 * scheme as supported, loading its paged comment list and posting a new comment. The comment list
 * uses the same isPage pattern as DecorationSchemeEvaluationContract.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.bean.DecorateSchemeDetailsBean

interface DesignerSchemeDetailsContract {


    interface DesignerSchemeDetailsView<E : BasePresenter> : BaseView<E> {
        //装修方案详情
        fun designerSchemeDetailsSuccess(decorateSchemeDetailsBean: DecorateSchemeDetailsBean)

        //装修方案点赞
        fun decorateSupportedSuccess()

        //装修方案评论
        fun schemeCommentSuccess(decorateCommentBean: DecorateCommentBean, isPage: Boolean)

        //装修方案评论发送成功
        fun decorateCommentAddSuccess()
    }

    /**
     * putDecorateSupported takes a selectType Int alongside the scheme id. addPageStr holds no
     * arguments, so the comment page it advances lives in the implementing presenter.
     */
    interface DesignerSchemeDetailsPresenter : BasePresenter {
        //增加页码
        fun addPageStr()

        /**
         * 装修方案详情
         */
        fun getDesignerSchemeDetails(schemeId: String)


        /**
         * 装修方案点赞
         */
        fun putDecorateSupported(schemeId: String, selectType: Int)


        /**
         * 方案评论
         */
        fun getSchemeComment(schemeId: String, isPage: Boolean)


        /**
         * 方案评论
         */
        fun postDecorateCommentAdd(schemeId: String, content: String)
    }
}
