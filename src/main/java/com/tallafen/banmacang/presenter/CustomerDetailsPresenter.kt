/*
 * Presenter for the customer details screen. Each getter sends one request through a MainService
 * and passes the result to a CustomerDetailsView callback. The assist, operation-record and order
 * requests each build a fixed map for page 1 with page size 99 around the customer id. Results are
 * null-checked before reaching the view in every method except getFllowRecord.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AssistCustomerBean
import com.tallafen.banmacang.bean.CluePoolDetailsBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.bean.CusDetailsBean
import com.tallafen.banmacang.bean.CusPostBean
import com.tallafen.banmacang.bean.FllowRecordBean
import com.tallafen.banmacang.bean.OperationRecordBean
import com.tallafen.banmacang.bean.OrderCustomerBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CustomerDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class CustomerDetailsPresenter(val mView : CustomerDetailsContract.CustomerDetailsView<*>) : CustomerDetailsContract.CustomerDetailsPresenter {
    /**
     * The service is built on first use with the view.
     */
    private val mainService: MainService by lazy {
        MainService(mView)
    }

    /**
     * This is a page counter that starts at 1 and is changed only by addPageStr.
     */
    private var pageStr = 1
    private val limitStr = "10"
    private var isLastData = false


    override fun start() {
    }

    override fun getFllowRecord(cusPostBean : CusPostBean) {
        mainService.cusFllowRecord(cusPostBean ,object :ComResultListener<FllowRecordBean>(mView) {
            // Unlike the other callbacks here, a null result is forwarded.
            override fun success(result: FllowRecordBean?) {
                mView.sucessFllowRecord(result)
            }
        })
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun getCusDetail(comCusPostBean: ComCusPostBean) {
        mainService.cusDetails(comCusPostBean,object :ComResultListener<CusDetailsBean>(mView) {
            override fun success(result: CusDetailsBean?) {
               // Null results are dropped, so sucessDetails only ever receives a non-null bean.
               if (result != null) {
                   mView.sucessDetails(result)
               }
            }
        })
    }

    override fun getCustomerAssist(customerUserId: String) {
        // This asks for page 1 with 99 per page in one call, and nothing here requests a later
        // page.
        var hashMap = mapOf("page" to 1 , "pagesize" to 99 , "customer_user_id" to customerUserId)
        mainService.getCustomerAssist(hashMap,object :ComResultListener<AssistCustomerBean>(mView){
            override fun success(result: AssistCustomerBean?) {
                result?.let { mView.successCustomerAssist(it) }
            }

        })
    }

    override fun getCustomerOperationRecord(customerUserId: String) {
        // The paging is the same, but the id key is customer_id rather than the customer_user_id
        // used by the assist and order requests.
        var hashMap = mapOf("page" to 1 , "pagesize" to 99 , "customer_id" to customerUserId)
        mainService.getCustomerOperationRecord(hashMap,object :ComResultListener<OperationRecordBean>(mView){
            override fun success(result: OperationRecordBean?) {
                // The view is called only when both the bean and its data are non-null.
                if (result != null && result.data != null)
                mView.successCustomerOperationRecord(result)
            }

        })
    }

    override fun getCustomerOrder(customerUserId: String) {
        var hashMap = mapOf("page" to 1 , "pagesize" to 99 , "customer_user_id" to customerUserId)
        mainService.getCustomerOrder(hashMap,object :ComResultListener<OrderCustomerBean>(mView){
            override fun success(result: OrderCustomerBean?) {
                result?.let { mView.successCustomerOrder(it) }
            }

        })
    }

    override fun getCustomerClue(customerUserId: String) {
        // The id is passed directly to getClueDetails rather than inside a paging map.
        mainService.getClueDetails(customerUserId, object : ComResultListener<CluePoolDetailsBean>(mView){
            override fun success(result: CluePoolDetailsBean?) {
                // The same double check applies: a missing bean or missing data skips the
                // callback.
                if (result != null && result!!.data != null)
                    mView.successCustomerClue(result)
            }

        })
    }

}
