/*
 * Sets up the work-order screen. It installs a callback on ApplicationPermissionUtils that ignores
 * its four arguments and calls check with the screen's label. It then sets the title, a white
 * title background and a dark search icon.
 */
package com.tallafen.banmacang.activity

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.MyWorkOrderAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.contract.MyWorkOrderContract
import com.tallafen.banmacang.utils.ApplicationPermissionUtils

class MyWorkOrderActivity : BaseTitleActivity<MyWorkOrderContract.MyWorkOrderPresenter>(),
    MyWorkOrderContract.MyWorkOrderView<MyWorkOrderContract.MyWorkOrderPresenter> {

    private val mAdapter by lazy { MyWorkOrderAdapter(this) }

    override fun setContentView() = R.layout.activity_my_work_order

    override fun initView() {
        // The callback is assigned before check is called on the next line.
        ApplicationPermissionUtils.myWorkOrderBack = { _, _, _, _ ->
        }
        ApplicationPermissionUtils.check("我的工单")
        setHeadTitle(getString(R.string.my_work_order))
        setTitleMainBackground(R.color.cl_FFFFFF)
        setRightImage(R.mipmap.icon_search_dark) {

        }
    }

    override fun initData() {

    }
}
