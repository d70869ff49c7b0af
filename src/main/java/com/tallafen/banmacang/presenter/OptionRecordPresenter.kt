/*
 * Loads option records for a customer query through a lazily built MainService and passes the
 * fetched OptionRecordBean to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CusPostBean
import com.tallafen.banmacang.bean.OptionRecordBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.OptionRecordContract
import com.tallafen.banmacang.netService.ComResultListener

class OptionRecordPresenter constructor(private val mView : OptionRecordContract.OptionRecordView<*>) :
    OptionRecordContract.OptionRecordPresenter {


    private val mainService by lazy { MainService(mView as Viewable) }
    /**
     * cusPostBean may be null and is passed on unchanged; the view is called only from the success
     * callback.
     */
    override fun getOptionRecord(cusPostBean: CusPostBean?) {
        mainService?.cusOptionRecord(cusPostBean, object : ComResultListener<OptionRecordBean>(mView as Viewable){
            override fun success(result: OptionRecordBean) {
                mView.sucessListData(result)
            }
        })

    }

    override fun start() {
    }


}
