/*
 * Screen that supplies the partner-pool layout to BaseTitleActivity and holds its filter state:
 * province, city and county codes starting at "-1" and a sort type starting at "desc". It also
 * holds a region-choice popup, a time-sort popup and a list adapter, each built on demand.
 * initView and initData have empty bodies.
 */
package com.tallafen.banmacang.activity

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PartnerPoolAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.TimeSortBean
import com.tallafen.banmacang.contract.PartnerPoolContract
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow

//合作池
class PartnerPoolActivity : BaseTitleActivity<PartnerPoolContract.PartnerPoolActivityPresenter>(),PartnerPoolContract.PartnerPoolActivityView<PartnerPoolContract.PartnerPoolActivityPresenter> {
    private var timeType = 0
    //初始化var
    private var provinceCode = "-1"     //选中的省代码
    private var cityCode = "-1"         //选中的市代码
    private var regionCode = "-1"       //选中的县代码
    private var sortType = "desc"      //排序类型

    //区域选择popwindow
    private val regionChoosePopWindow by lazy {
        RegionChoosePopWindow(this)
    }
    //时间排序popwindow
    private val timeSortPopWindow by lazy {
        BaseSortPopWindow<TimeSortBean>(this)
    }
    //合作池adapter
    private val partnerPoolAdapter by lazy {
        PartnerPoolAdapter(this)
    }

    override fun setContentView(): Int {
        return R.layout.activity_partner_pool
    }

    override fun initView() {

    }

    override fun initData() {

    }

}
