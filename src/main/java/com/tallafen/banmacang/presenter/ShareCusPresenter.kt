/*
 * Lists shared customers and runs share operations on them through MainService, forwarding each
 * successful reply to the view. Nullable post beans are passed along unchecked. The view must also
 * be a Viewable for the casts to succeed.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.ShareCusBean
import com.tallafen.banmacang.bean.TransCusPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ShareCusContract
import com.tallafen.banmacang.netService.ComResultListener

class ShareCusPresenter(private val mView: ShareCusContract.ShareCusView<*>) :ShareCusContract.ShareCusPresenter {

    private val mainService:MainService by lazy { MainService(mView as Viewable) }
    override fun start() {

    }

    override fun shareCusOption(transCusPostBean: TransCusPostBean?) {
        mainService.shareCusOption(transCusPostBean,object :ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                // The BaseBean reply is dropped, and the view is only told that the share
                // operation succeeded.
                mView.sucessShareCusOption()
            }
        })
    }

    override fun getListData(cusSeaPostBean: CusSeaPostBean?) {
        mainService.shareCusList(cusSeaPostBean,object :ComResultListener<ShareCusBean>(mView as Viewable){
            override fun success(result: ShareCusBean?) {
                // The list result may be null and is forwarded without any check.
                mView.sucessListData(result)
            }
        })
    }
}
