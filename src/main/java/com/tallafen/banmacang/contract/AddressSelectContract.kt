/*
 * Declares the presenter requests that load address lists or change a default address, and the
 * view callbacks for their results. getAddressList and cusDefaultAddress take a nullable
 * ComCusPostBean, while myReceiveAddressList takes no arguments.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddressSelectBean
import com.tallafen.banmacang.bean.BuyAddAddressPostBean
import com.tallafen.banmacang.bean.BuyAddressSelectBean
import com.tallafen.banmacang.bean.ComCusPostBean

interface AddressSelectContract {

    interface AddressSelectView<E : BasePresenter> : BaseView<E> {

        fun sucessListData(addressSelectBean: AddressSelectBean?)

        fun sucessDefaultAddress()

        /**
         * Both list callbacks accept null beans.
         */
        fun sucessBuyListData(buyAddressSelectBean: BuyAddressSelectBean?)
    }

    interface AddressSelectPresenter : BasePresenter {

        fun getAddressList(comCusPostBean: ComCusPostBean?)

        fun cusDefaultAddress(comCusPostBean: ComCusPostBean?)

        fun myReceiveAddressList()

        /**
         * It has the same signature as in AddressActionContract's presenter, so one class can
         * implement both interfaces with a single method.
         */
        fun editDeleteDefalutAddress(buyAddAddressPostBean: BuyAddAddressPostBean)
    }
}
