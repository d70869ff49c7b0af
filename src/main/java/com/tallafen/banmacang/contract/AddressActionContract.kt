/*
 * Declares the presenter requests that change addresses and the view callbacks for add, edit and
 * delete results. postAddress and deleteAddress accept nullable beans, while addMyReceiveAddress
 * and editDeleteDefalutAddress require a non-null BuyAddAddressPostBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddAdressPostBean
import com.tallafen.banmacang.bean.BuyAddAddressPostBean
import com.tallafen.banmacang.bean.ComCusPostBean

interface AddressActionContract {

    interface AddressActionView<E : BasePresenter> : BaseView<E> {

        fun sucessAdd()

        /**
         * This is the only callback here that carries a value, the nullable opreatType.
         */
        fun sucessEdit(opreatType: Int?)

        fun sucessDelete()
    }

    interface AddressActionPresenter : BasePresenter {

        fun postAddress(addAdressPostBean: AddAdressPostBean?)

        fun addMyReceiveAddress(buyAddAddressPostBean: BuyAddAddressPostBean)

        fun deleteAddress(comCusPostBean: ComCusPostBean?)

        fun editDeleteDefalutAddress(buyAddAddressPostBean: BuyAddAddressPostBean)
    }
}
