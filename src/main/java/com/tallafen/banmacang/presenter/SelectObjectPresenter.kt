/*
 * Sends a caller-built SelectObjectPostbean to MainService.selectObject and passes the returned
 * SelectObjectBean back to the view through sucessList. Nothing is requested from start, so
 * loading begins only when the view calls getList.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SelectObjectBean
import com.tallafen.banmacang.bean.SelectObjectPostbean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectObjectContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectObjectPresenter(private val mView: SelectObjectContract.SelectObjectView<*>) :
    SelectObjectContract.SelectObjectPresenter {
    /**
     * Created lazily on the first getList call; the view must also be a Viewable, or the cast
     * fails.
     */
    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun getList(selectObjectPostbean: SelectObjectPostbean?) {
        // A null post bean is handed to selectObject as is, with no check here.
        mainService.selectObject(selectObjectPostbean, object : ComResultListener<SelectObjectBean>(mView as Viewable) {
            override fun success(result: SelectObjectBean?) {
                mView.sucessList(result)
            }
        })
    }
}
