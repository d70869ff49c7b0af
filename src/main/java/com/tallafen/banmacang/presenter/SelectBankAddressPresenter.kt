/*
 * Looks up bank addresses for a bank name and passes the response to the view. The name is sent as
 * the single "bank_name" entry of the request map.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BankAddressBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectBankAddressContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectBankAddressPresenter(val mView: SelectBankAddressContract.SelectBankAddressView<*>):  SelectBankAddressContract.SelectBankAddressPresenter {
    private val mainService by lazy { MainService(mView) }

    override fun getList(bankName: String) {
        mainService.bankAddressList(mapOf("bank_name" to bankName),object : ComResultListener<BankAddressBean>(mView) {
            override fun success(result: BankAddressBean?) {
                // Unlike the other presenters, this passes the result on even when it is null and
                // does not check its data. The view must therefore handle a null or empty
                // response.
                mView.sucessListData(result)
            }

        })
    }

    override fun start() {
    }
}
