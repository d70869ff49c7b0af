/*
 * Sends one clue's dispatch to a chosen list of suppliers and tells the view when the server
 * answers. start does nothing, so postDispatch is the only request.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.DispatchConfirmBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DispatchConfirmContract
import com.tallafen.banmacang.netService.ComResultListener

class DispatchConfirmPresenter(val mView: DispatchConfirmContract.DispatchConfirmView<*>)
    : DispatchConfirmContract.DispatchConfirmPresenter {
    // 网络请求类
    private val mainService by lazy { MainService(mView) }

    override fun start() {
    }

    // 提交 分发 给供应商们的信息
    override fun postDispatch(clue_id: String, supplier_list: ArrayList<DispatchConfirmBean>) {
        // The supplier list goes into the map as the list object itself, next to clue_id, for
        // MainService to send.
        val params = mapOf(
                "clue_id" to clue_id,
                "supplier_list" to supplier_list
        )
        mainService.postDispatch(params, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // Any non-null response counts as success; no field of BaseBean is checked.
                result?.let {
                    mView.dispatchSuccess()
                }

            }
        })
    }
}
