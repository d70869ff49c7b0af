/*
 * Declares the view and presenter pair for a designer's home screen: designer details, that
 * designer's scheme list, a reservation customer list, and adding or cancelling a collection. Only
 * the reservation list is paged, with isPage on both request and callback. The collection
 * callbacks carry no data and only report success.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DecorateReservationListBean
import com.tallafen.banmacang.bean.DecorateSchemeListBean
import com.tallafen.banmacang.bean.PositionDetailsBean

interface DesignerHomeContract {


    interface DesignerHomeView<E : BasePresenter> : BaseView<E> {
        //设计师详情
        fun designerDetailsSuccess(positionDetailsBean: PositionDetailsBean)

        //装修方案列表
        fun decorateSchemeListSuccess(decorateSchemeListBean: DecorateSchemeListBean)

        //预约客户列表
        fun decorateReservationListSuccess(
            decorateReservationListBean: DecorateReservationListBean, isPage: Boolean
        )

        //收藏取消成功
        fun decorateCollectionCancelSuccess()

        //收藏成功
        fun decorateCollectionAddSuccess()
    }

    /**
     * Every call here except getDecorateSchemeList is keyed by positionId; that one takes
     * designerId instead. postDecorateCollectionAdd also takes a collectionType string.
     */
    interface DesignerHomePresenter : BasePresenter {
        //增加页码
        fun addPageStr()

        /**
         * 设计师详情
         */
        fun getDesignerDetails(positionId: String)


        /**
         * 装修方案列表
         */
        fun getDecorateSchemeList(designerId: String)

        /**
         * 预约客户列表
         */
        fun getDecorateReservationList(positionId: String, isPage: Boolean)

        /**
         * 收藏取消
         */
        fun deleteDecorateCollectionCancel(positionId: String)

        /**
         * 收藏添加
         */
        fun postDecorateCollectionAdd(positionId: String, collectionType: String)

    }
}
