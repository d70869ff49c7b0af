/*
 * Fetches a customer list for the bound view: getCusList hands the post bean to MainService and,
 * on success, passes the NewCusManagerBean back through sucessList.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ImportCusContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 *  类描述 : 新增客户导入客户
 */
class ImportCusPresenter(private val mView: ImportCusContract.ImportCusView<*>) : ImportCusContract.ImportCusPresenter {

    /**
     * Built on first use, so a view that is not Viewable fails with a ClassCastException only when
     * getCusList first runs.
     */
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun getCusList(cusWithSortPostBean: CusWithSortPostBean) {
        mainService.cusList(cusWithSortPostBean, object : ComResultListener<NewCusManagerBean>(mView as Viewable) {
            override fun success(result: NewCusManagerBean) {
                mView.sucessList(result)
            }

        })
    }
}
