/*
 * Loads a store's work sites page by page for a given status, and sets one site's putaway value.
 * The presenter holds the current page and whether more pages exist. A refresh resets to page 1,
 * while a paging request reuses the stored page, so the view calls addPageStr before it. Each
 * response with data updates isLastData from has_next, which gates later paging requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.WorkPlaceManagerListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkPlaceManagerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class WorkPlaceManagerPresenter(val mView: WorkPlaceManagerContract.WorkPlaceManagerView<*>): WorkPlaceManagerContract.WorkPlaceManagerPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    /**
     * Page number sent as "page"; it starts at 1, is reset only on refresh and is raised only by
     * addPageStr.
     */
    private var pageStr: Int = 1

    private val limitStr: String = "10"

    /**
     * Despite the name, true means more pages may exist; it holds has_next from the last response
     * that carried data.
     */
    var isLastData = true

    override fun addPageStr(){
        pageStr += 1
    }

    //工地列表
    override fun getWorkPlaceList(storeId:String, status:Int, isPage:Boolean){
        // A refresh goes back to page 1 whatever isLastData says; paging with isLastData false
        // only shows a toast and sends no request.
        if(!isPage){
            pageStr = 1
            getWorkPlaceBean(storeId, status, false)
        }else{
            if(isLastData){
                getWorkPlaceBean(storeId, status, true)
            }else{
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }
    }

    private fun getWorkPlaceBean(storeId:String, status:Int, isPage:Boolean){

        val map = mapOf("store_id" to storeId,
                "status" to status,
                "page" to pageStr,
                "pagesize" to limitStr)

        mainService.getWorkPlaceList(map, object : ComResultListener<WorkPlaceManagerListBean>(mView as Viewable){
            override fun success(result: WorkPlaceManagerListBean?) {
                result?.run {
                    data?.let {
                       // The view is called before has_next is stored, so isLastData read inside
                       // that callback still reflects the previous page.
                       mView.workPlaceListSuccess(this, isPage)
                         this@WorkPlaceManagerPresenter.isLastData = it.has_next
                    }
                }
            }})
    }

    override fun putWorkPlaceFunction(siteId: String, putaway: Int) {
        val functionMap = mapOf("site_id_list" to arrayOf(siteId),
                    "putaway" to putaway)
        mainService.putWorkPlaceFunction(functionMap, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                result?.run {
                    mView.workPlaceFunctionSuccess()
                }
            }})
    }

    override fun start() {
    }
}
