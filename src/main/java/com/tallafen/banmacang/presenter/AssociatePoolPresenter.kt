/*
 * Loads the partner-group associate pool list page by page and posts customer list filter types,
 * passing each parsed response to the view. A fresh query resets the page to 1, but a paged query
 * sends the current page unchanged, so the view must call addPageStr before it asks for the next
 * page.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AssociatePoolContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

/**
 * 关联人池
 */
class AssociatePoolPresenter(val mView: AssociatePoolContract.AssociatePoolView<*>) : AssociatePoolContract.AssociatePoolPresenter {

    /**
     * Holds has_next from the latest list response. It starts false, so paged requests are refused
     * until a first load reports more data.
     */
    var isLastData = false

    private val mainService by lazy { MainService(mView) }

    private var pageStr: Int = 1
    private val limitStr: String = "10"

    override fun getAssociatePoolData(isPage: Boolean, time_type: Int, sort: String, province: String, city: String, district: String) {
        if (isPage) {
            if (isLastData) {
                getAssociatePoolList(isPage, time_type, sort, province, city, district)
            } else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }
        } else {
            pageStr = 1
            getAssociatePoolList(isPage, time_type, sort, province, city, district)
        }
    }

    fun getAssociatePoolList(isPage: Boolean, time_type: Int, sort: String, province: String, city: String, district: String) {

        // Every value is sent as a string, and group is always partner.
        val map = mapOf(
                "page" to pageStr.toString(),
                "pagesize" to limitStr,
                "time_type" to time_type.toString(),
                "sort" to sort,
                "province" to province,
                "city" to city,
                "district" to district,
                "group" to "partner"
        )

        mainService.getAssociatePoolData(map, object : ComResultListener<NewCusManagerBean>(mView) {
            override fun success(result: NewCusManagerBean?) {
                result?.let {
                    // A response without data is dropped without notifying the view, and
                    // isLastData keeps its old value.
                    val data = it.data ?: return
                    mView.associatePoolDataSuccess(it, isPage)
                    isLastData = data.has_next
                }
            }
        })
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun postCustomListType(params: Map<String, List<String>?>?) {
        mainService.postCustomListType(params, object : ComResultListener<CustomerFilterBean>(mView) {
            override fun success(result: CustomerFilterBean) {
                mView.customListTypeSuccess(result)
            }

            // Both hooks return false for this request, while the list request keeps the
            // listener's defaults.
            override fun isLoading(): Boolean {
                return false
            }

            override fun isToast(): Boolean {
                return false
            }
        })
    }
}
