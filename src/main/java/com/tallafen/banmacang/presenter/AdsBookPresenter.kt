/*
 * Pages through an address-book list one request at a time. It keeps the current page, a fixed
 * size of 10 and the search text between calls. A fresh load resets to page 1. A load-more reuses
 * the current page unless the last response had no next page. The page only moves forward through
 * addPageStr, which the caller must invoke before loading more.
 */
package com.tallafen.banmacang.presenter

import android.content.Context
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddressBookListModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AdsBookContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class AdsBookPresenter(val mView: AdsBookContract.AdsBookView<*>) : AdsBookContract.AdsBookPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    /**
     * Set from the server's has-next flag after each successful response, and stays false until
     * the first one arrives.
     */
    var isLastData = false

    private var pageStr = 1
    private val limitStr = "10"
    private var searchStr = ""

    override fun start() {
    }


    //重新定义页数pageStr，并拿到总结数据
    override fun getAddressBookPresenter(isPage: Boolean, type: Int) {
        if (!isPage) {
            pageStr = 1
            getAddressBookList(false, type)
        } else {
            if (!isLastData) {
                getAddressBookList(true, type)
            } else {
                ToastUtils.showCenter(mView.targetActivity as Context, "没有更多数据了")
            }
        }
    }

    override fun addPageStr() {
        if(!isLastData){
            // For example, if page 1 returned has_next true, this makes it 2, so the next
            // load-more requests page 2.
            pageStr ++
        }
    }

    override fun addSearchStr(searchStr: String) {
        // The text is only stored. It takes effect on the next request and does not reset the
        // page.
        this.searchStr = searchStr
    }

    //请求网络，返回结果。isPage ：true 是加载更多的。
    private fun getAddressBookList(isPage: Boolean, type: Int) {
        mainService.getAddressBookList(pageStr.toString(), limitStr,searchStr,type , object : ComResultListener<AddressBookListModel>(mView as Viewable) {
            override fun success(result: AddressBookListModel?) {
                // A null result or null data skips both the view update and the isLastData change.
                if(result != null && result.data != null){
                    mView.addressBookSuccess(result.data, isPage)
                    isLastData = !result.data.isHas_next
                }
            }
        })
    }



}
