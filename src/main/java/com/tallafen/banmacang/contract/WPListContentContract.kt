/*
 * Declares one paged request taking a nullable project id and space name plus Int page and
 * pageSize, and one view callback receiving a nullable WPListContentBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WPListContentBean

interface WPListContentContract{
    interface WPListContentView<E : BasePresenter> : BaseView<E> {
       fun sucessListData(wpListContentBean: WPListContentBean?)
    }

    interface WPListContentPresenter : BasePresenter {
       fun wpListContent(projId: String?, spaceName:String?, page: Int, pageSize:Int)
    }
}
