/*
 * The presenter takes search text and page advances through separate calls, alongside the load
 * call getAddressBookPresenter(isPage, type). The view receives a DataBean together with an isPage
 * flag.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddressBookListModel

interface AdsBookContract {

    interface AdsBookView<E : BasePresenter> : BaseView<E> {

        fun addressBookSuccess(result: AddressBookListModel.DataBean, isPage: Boolean)
    }

    interface AdsBookPresenter : BasePresenter {
        fun getAddressBookPresenter(isPage: Boolean, type: Int)

        fun addSearchStr(searchStr: String)

        fun addPageStr()
    }
}
