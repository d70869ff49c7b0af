/*
 * Declares the view and presenter pair for a store's decoration scheme list, filtered by status
 * and paged through isPage, and for changing one scheme's status. The view gets the list bean
 * back, or a bare success signal after a change.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DecorateSchemeListBean

/**
 * 装修方案管理
 */
interface DecorationSchemeManagerContract {

    interface DecorationSchemeManagerView<E : BasePresenter> : BaseView<E> {
        //装修方案列表
        fun decorationSchemeListSuccess(decorateSchemeListBean: DecorateSchemeListBean,isPage:Boolean)

        //删除装修方案
        fun decorationSchemeSuccess()

    }
    /**
     * putDecorationScheme takes a status value, so the same call shape serves any status change
     * the backend accepts.
     */
    interface DecorationSchemeManagerPresenter : BasePresenter {
        //增加页码
        fun addPageStr()

        /**
         * 装修方案列表
         */
        fun getDecorationSchemeList(storeId:String,status:Int,isPage:Boolean)

        /**
         * 删除装修方案
         */
        fun putDecorationScheme(schemeId:String,status:Int)

    }
}
