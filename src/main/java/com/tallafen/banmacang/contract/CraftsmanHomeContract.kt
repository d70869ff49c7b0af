/*
 * Declares a craftsman-home presenter with requests to follow and unfollow, like, list and post
 * comments, and load details. Its view has a callback for each; only the comment list and the
 * details return data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.bean.PositionDetailsBean

interface CraftsmanHomeContract {
    interface CraftsmanHomePresenter : BasePresenter {
        // 关注
        fun postDecorateCollectionAdd(positionId: String, collectionType: String)

        // 取消关注
        fun deleteDecorateCollectionCancel(positionId: String)

        //点赞
        fun putDecorateSupported(craftsmanId: String, selectType: Int)

        // 评价列表
        fun getCraftsmanComment(craftsmanId: String, isPage: Boolean)

        // 添加分页
        fun addPageStr()

        // 发表评价
        fun postDecorateCommentAdd(craftsmanId: String, content: String)

        // 装修经理详情
        fun getCraftsmanDetails(positionId: String)
    }

    /**
     * decorateCollectionAddSuccess, decorateCollectionCancelSuccess, decorateSupportedSuccess and
     * decorateCommentAddSuccess carry no data.
     */
    interface CraftsmanHomeView<E : BasePresenter> : BaseView<E> {
        // 关注
        fun decorateCollectionAddSuccess()

        // 取消关注
        fun decorateCollectionCancelSuccess()

        // 点赞
        fun decorateSupportedSuccess()

        // 评价列表
        fun craftsmanCommentSuccess(decorateCommentBean: DecorateCommentBean, isPage: Boolean)

        // 发表评价
        fun decorateCommentAddSuccess()

        // 装修经理详情
        fun craftsmanDetailsSuccess(positionDetailsBean: PositionDetailsBean)
    }
}
