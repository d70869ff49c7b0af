/*
 * Presenter for a goods-management screen that sends the view's requests through a lazily created
 * MainService and reports successful responses back to the same view. Each request builds a
 * ComResultListener tied to mView and overrides only the success callback, so everything else is
 * left to the listener's defaults. The two commission-reminder calls share storeId, which is read
 * from shared preferences the first time either one runs and is then kept for the presenter's
 * lifetime.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.BjGoodsManagerListBean
import com.tallafen.banmacang.bean.CommissionRemindBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BjGoodsManagerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil

class BjGoodsManagerPresenter (val mView: BjGoodsManagerContract.BjGoodsManagerView<*>): BjGoodsManagerContract.BjGoodsManagerPresenter{

    private val mainService:MainService by lazy { MainService(mView) }
    /**
     * Read once and cached by lazy, so a store id saved to preferences later is not seen by this
     * presenter instance.
     */
    private val storeId:String by lazy {
        SharePreferencesUtil.getString(mView.targetActivity,"USER_STORE_ID")
    }
    override fun getGoodsManagerList(map: Map<String, Any>) {
        mainService.getGoodsManagerList(map,object :ComResultListener<BjGoodsManagerListBean>(mView){
            override fun success(result: BjGoodsManagerListBean?) {
                // Passes the result on even when it is null, so successListData must accept null.
                mView.successListData(result)
            }
        })
    }

    override fun putGoodsOption(map: Map<String, Any>) {
        mainService.putGoodsOption(map,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean?) {
                mView.successGoodsOption()
            }
        })
    }

    override fun getCommissionRemind() {
        val map = mapOf<String, String>("store_id" to storeId)
        mainService.getCommissionRemind(map,object :ComResultListener<CommissionRemindBean>(mView){
            override fun success(result: CommissionRemindBean?) {
                // The view is notified only when both the result and its data are non-null;
                // otherwise the success callback does nothing.
                result?.run {
                    data?.run {
                        mView.successCommissionRemind(this)
                    }
                }
            }
        })
    }

    override fun putCommissionRemind() {
        val map = mapOf<String, String>("store_id" to storeId)
        // Silent request: no loading indicator and no toast
        mainService.putCommissionRemind(map,object :ComResultListener<CommissionRemindBean>(mView){
            override fun isToast() = false
            override fun isLoading() = false
            // The response body is ignored; only the request itself matters.
            override fun success(result: CommissionRemindBean?) {

            }
        })
    }

    override fun start() {
    }
}
