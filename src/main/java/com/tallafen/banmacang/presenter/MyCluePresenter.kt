/*
 * Loads the user's clue list page by page, filtered by time, sort order, region, search term and
 * status, and hands each page to the view. Search term and status live in fields that are set
 * beforehand. The page number is reset on a fresh load but advanced only through addPageStr, so
 * the caller must call that before asking for the next page.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.CluePoolListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MyClueContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class MyCluePresenter(private val mView: MyClueContract.MyClueActivityView<*>) : MyClueContract.MyClueActivityPresenter {


    override fun start() {

    }

    private val mainService by lazy {
        MainService(mView)
    }


    private var pageStr = 1
    private val limitStr = "10"
    private var searchStr = ""
    private var clueStatus = arrayOf(1, 4)
    // Holds the server's has_next flag: true while more pages can be loaded
    private var isLastData = false


    /**
     * A fresh load (isPage false) starts again at page 1. A paging request is sent only if the
     * last response reported more data, so before any successful load it just shows a toast.
     */
    override fun getMyClueList(isPage:Boolean, time_type:Int , sort:String,province:String, city:String, district:String) {
        if(!isPage){
            pageStr = 1
            getClueList(isPage, time_type, sort, province, city, district)
        }else{
            if(isLastData){
                getClueList(isPage, time_type, sort, province, city, district)
            }else{
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }
    }

    override fun addPageStr() {
        pageStr++
    }

    private fun getClueList(isPage:Boolean, time_type:Int , sort:String,province:String, city:String, district:String){

        // source is fixed to 1, and status_list carries an Int array rather than a string.
        var map = mapOf(
            "page" to pageStr.toString(),
            "pagesize" to limitStr,
            "term" to searchStr,
            "time_type" to time_type.toString(),
            "sort" to sort,
            "province" to province,
            "city" to city,
            "district" to district,
            "source" to "1",
            "status_list" to clueStatus
        )

        mainService.getClueList(map, object : ComResultListener<CluePoolListBean>(mView) {
            override fun success(result: CluePoolListBean?) {
                result?.data?.apply {
                    mView.successMyClueList(result,isPage)
                    isLastData = has_next
                }
            }
        })
    }

    override fun setSearchStr(searchStr: String) {
        this.searchStr = searchStr
    }

    override fun setClueStatus(status: Int) {
        // -1 selects statuses 1 and 4 together, the same as the initial value; any other value
        // filters to that single status.
        clueStatus = if(status == -1){ arrayOf(1, 4) }else{
            arrayOf(status)
        }
    }

}
