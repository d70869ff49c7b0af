/*
 * Loads paged partner lists for a clue from one of two endpoints and dispatches the clue to chosen
 * staff. setListType picks the endpoint: 1 is the partner list filtered by province, city and
 * status 1, and 2 is the assign list. The choice does not depend on which public method was
 * called, so the type should be set before loading. Both list paths share one page counter and one
 * has_next flag. addPageStr advances the counter, and each successful response updates the flag.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.PartnerChooseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.PartnerChooseContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class PartnerChoosePresenter(private val mView: PartnerChooseContract.PartnerChooseView<*>) : PartnerChooseContract.PartnerChoosePresenter {

    /**
     * Stores has_next from the last response; because it starts false, a paging call before any
     * load only shows the toast.
     */
    internal var isLastData = false
    private val mainService: MainService by lazy { MainService(mView) }
    private var pageStr = 1
    private val limitStr = "10"
    /**
     * Any value other than 1 or 2 makes list loads send nothing.
     */
    private var listType = 1;

    override fun start() {
    }

    override fun getPartnerChooseList(isPage: Boolean, province: String, city: String) {
        getPageData(isPage, province, city)
    }

    override fun getAssignChooseList(isPage: Boolean) {
        // The empty province and city are ignored when listType is 2, since that request sends
        // only page and size.
        getPageData(isPage, "", "")
    }

    private fun getPageData(isPage: Boolean, province: String, city: String) {
        if (!isPage) {
            pageStr = 1
            getListData(isPage, province, city)
        } else {
            if (isLastData) {
                getListData(isPage, province, city)
            } else {
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }
    }

    fun getListData(isPage: Boolean, province: String, city: String) {
        when (listType) {
            1 -> {
                // The page goes in as an Int here, while the page size stays a String.
                val map = mapOf("page" to pageStr, "pagesize" to limitStr, "province" to province, "city" to city, "status" to 1);
                mainService.getCluePartnerList(map, object : ComResultListener<PartnerChooseBean>(mView) {
                    override fun success(result: PartnerChooseBean?) {
                        if (result != null) {
                            val data = result.data;
                            if (data != null) {
                                mView.partnerChooseListSuccess(result, isPage)
                                // Skipped when data is null, so the flag keeps its previous value.
                                isLastData = data.has_next
                            }
                        }
                    }
                });
            }
            2 -> {
                // Uses the key size rather than pagesize and sends no region filter.
                var map = mapOf("page" to pageStr, "size" to limitStr)
                mainService.getClueAssignList(map, object : ComResultListener<PartnerChooseBean>(mView) {
                    override fun success(result: PartnerChooseBean?) {
                        if (result != null) {
                            val data = result.data;
                            if (data != null) {
                                mView.assignChooseListSuccess(result, isPage)
                                isLastData = data.has_next
                            }
                        }
                    }
                })
            }
        }
    }

    override fun postDispatch(clue_id: String, staff_id_list: ArrayList<Long>) {
        var map = mapOf("clue_id" to clue_id, "staff_id_list" to staff_id_list)
        mainService.postDispatch(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                if (result != null) {
                    mView.dispatchSuccess()
                }
            }
        })
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun setListType(listType: Int) {
        this.listType = listType
    }
}
