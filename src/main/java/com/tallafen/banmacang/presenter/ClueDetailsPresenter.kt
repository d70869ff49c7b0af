/*
 * Wraps four MainService requests for a single clue: customer types, adding a clue, editing a clue
 * and loading its details, each forwarding its outcome to the view. Apart from the lazily built
 * mainService it keeps no state, so the calls can come in any order.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CluePoolDetailsBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ClueDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 获取线索详情P 提交修改线索的P
 */
class ClueDetailsPresenter(val mView: ClueDetailsContract.ClueDetailsView<*>) :
    ClueDetailsContract.ClueDetailsPresenter {
    override fun start() {
    }

    private val mainService: MainService by lazy {
        MainService(mView)
    }

    override fun getCusTypeList(cusTypePostBean: CusTypePostBean) {
        mainService.addCusTypeList(cusTypePostBean,
            object : ComResultListener<CusTypeListBean>(mView) {
                override fun success(result: CusTypeListBean?) {
                    // The result is passed on as received, so the view may get null.
                    mView.successTypeList(result)
                }
            })
    }

    /**
     * 线索添加的请求接口
     */
    override fun postAddClue(params: Map<String, String>) {
        // No copy or conversion happens: a read-only Map is covariant in its value type, so
        // Map<String, String> is already a Map<String, Any>.
        val param: Map<String, Any> = params
        mainService.postAddClue(param, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // Runs on any success callback, even with a null body. putAddClue below behaves
                // the same way.
                mView.addClueSuccess()
            }

        })
    }

    /**
     * 线索修改的请求接口
     */
    override fun putAddClue(params: Map<String, String>) {
        val param: Map<String, Any> = params
        mainService.putAddClue(param, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.putCLueSuccess()
            }

        })
    }

    /**
     * 获取线索的详情
     */
    override fun getClueDetails(clue_id: String) {
        mainService.getClueDetails(clue_id, object : ComResultListener<CluePoolDetailsBean>(mView) {
            override fun success(result: CluePoolDetailsBean?) {
                // Both the body and its data must be non-null, otherwise the response is dropped
                // without telling the view.
                if (result != null && result.data != null) {
                    mView.successCLueDetails(result)
                }
            }

        })
    }

}
