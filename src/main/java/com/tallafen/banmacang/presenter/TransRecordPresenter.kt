/*
 * Loads transaction records for a filter held in a CusSeaPostBean and forwards the
 * TransRecordBean, which may be null, to the view's sucessListData. MainService is created on the
 * first request from the view, which must also be Viewable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.TransRecordBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.TransRecordContract
import com.tallafen.banmacang.netService.ComResultListener

class TransRecordPresenter constructor(private val mView: TransRecordContract.TransRecordView<*>): TransRecordContract.TransRecordPresenter {
    private val mainService:MainService by lazy{
        MainService(mView as Viewable)
    }
    /**
     * A null filter is passed to transRecords as it is, since no validation happens here.
     */
    override fun getTransRecord(cusSeaPostBean: CusSeaPostBean?) {
        mainService.transRecords(cusSeaPostBean,object : ComResultListener<TransRecordBean>(mView as Viewable){
            override fun success(result: TransRecordBean?) {
                mView.sucessListData(result)
            }

        })
    }

    override fun start() {

    }
}
