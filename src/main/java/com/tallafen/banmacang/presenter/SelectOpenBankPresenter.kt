/*
 * Requests the branch list for one bank in one city and delivers it to the view through
 * sucessListData; start is empty, so the view has to call openBankList itself.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SelectOpenBankBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectOpenBankContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectOpenBankPresenter(private val mView: SelectOpenBankContract.SelectOpenBankView<*>) :
    SelectOpenBankContract.SelectOpenBankPresenter {

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }

    override fun openBankList(bankId: String, cityId: String) {
        // Both ids go into a map under the keys bank_id and city_id, so bankId 3 and cityId 12
        // become {bank_id=3, city_id=12}; neither string is checked before sending.
        mainService.openBankList(mapOf("bank_id" to bankId, "city_id" to cityId), object : ComResultListener<SelectOpenBankBean>(mView as Viewable) {
            override fun success(result: SelectOpenBankBean?) {
                mView.sucessListData(result)
            }
        })
    }
}
