/*
 * Shows the pool of unclaimed customers as a paged list filtered by region and by creation-time
 * order, with a side drawer of customer categories. Filter choices live in this activity's fields
 * and are all sent with every request through getAssociatePool, so changing one filter keeps the
 * others. On start it loads the first page and posts the first-level category keys read from a
 * local JSON file; the presenter's reply is passed to initCustomListType. Each popup highlights
 * its filter label while open and restores it when dismissed.
 */
package com.tallafen.banmacang.activity

import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.AssociatePoolAdapter
import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.bean.CustomerFilterTypeBean
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.bean.TimeSortBean
import com.tallafen.banmacang.contract.AssociatePoolContract
import com.tallafen.banmacang.presenter.AssociatePoolPresenter
import com.tallafen.banmacang.utils.GetJsonDataUtil
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_associate_pool.*

/**
 * @description : 未认领客户池
 */
class AssociatePoolActivity : BaseCusManagerActivity<AssociatePoolContract.AssociatePoolPresenter>(),AssociatePoolContract.AssociatePoolView<AssociatePoolContract.AssociatePoolPresenter>,SpringView.OnFreshListener{

    // Created on first use and attached to the RecyclerView in initCustomerView.
    private val associatePoolAdapter by lazy { AssociatePoolAdapter(this) }

    //地址选择框
    private val regionChoosePopWindow by lazy { RegionChoosePopWindow(this) }
    //时间筛选框
    private val timeSortPopWindow by lazy { BaseSortPopWindow<TimeSortBean>(this) }

    //请求参数相关
    private var timeType = 0
    // The three region codes stay "-1" until the region popup reports a choice, and are then sent
    // exactly as reported.
    private var provinceCode = "-1"
    private var cityCode = "-1"
    private var regionCode = "-1"
    // Starts as "desc", matching the first time-sort option.
    private var sortType = "desc"

    override fun initCustomerView() {
        rv_associate_pool.apply {
            layoutManager = LinearLayoutManager(this@AssociatePoolActivity)
            adapter = associatePoolAdapter
        }
        sv_associate_pool.apply {
            header = DefaultHeader(this@AssociatePoolActivity)
            footer = DefaultFooter(this@AssociatePoolActivity)
            type = SpringView.Type.FOLLOW
            listener = this@AssociatePoolActivity
        }
    }

    // The presenter is created here, before getAssociatePool or getCustomLabelJson use it.
    override fun initCustomerData() {
        presenter = AssociatePoolPresenter(this)
        getAssociatePool(false)
        getCustomLabelJson()
    }

    /**
     * 获取客户分类json数据
     */
    private fun getCustomLabelJson(){
        // Reads custom_label.json through GetJsonDataUtil and parses it with Gson into a
        // CustomerFilterTypeBean.
        val json = GetJsonDataUtil().getJson(this,"custom_label.json")
        val customerTypeBean = Gson().fromJson(json,CustomerFilterTypeBean::class.java)
        val list = arrayListOf<String>()
        // Only the type_key of each first-level label is collected, in file order; for labels with
        // keys A and B, the posted map is type_group_list to [A, B].
        customerTypeBean.data.one_label_data.forEach {
            list.add(it.type_key)
        }
        val map = linkedMapOf<String,List<String>>()
        map["type_group_list"] = list
        presenter.postCustomListType(map)
    }

    // The presenter's reply to postCustomListType lands here and is handed to initCustomListType
    // from the base class.
    override fun customListTypeSuccess(customerFilterBean: CustomerFilterBean) {
        initCustomListType(customerFilterBean)
    }

    override fun initCustomerListener() {
        //返回
        iv_people_back.setOnClickListener { onBackPressed() }
        //筛选按钮
        iv_people_sort.setOnClickListener { drawLayout.openDrawer(Gravity.RIGHT) }

        //地址区域
        view_associate_pool_region_bg.setOnClickListener {
            // Shows the popup anchored to the region bar, then highlights its label; the dismiss
            // listener below undoes the highlight.
            regionChoosePopWindow.showPop(view_associate_pool_region_bg)
            popFunctionView(tv_associate_pool_filter_region,true)
        }

        //时间分类
        view_associate_pool_filter_time.setOnClickListener {
            timeSortPopWindow.showPop(view_associate_pool_filter_time)
            popFunctionView(tv_associate_pool_filter_time,true)
        }

        //弹框关闭事件
        regionChoosePopWindow.setOnDismissListener {
            popFunctionView(tv_associate_pool_filter_region,false)
        }
        timeSortPopWindow.setOnDismissListener {
            popFunctionView(tv_associate_pool_filter_time,false)
        }

        //时间筛选设置点击事件
        val timeSortList = arrayListOf<TimeSortBean>()
        timeSortList.add(TimeSortBean("创建时间降序",0,true,"desc"))
        timeSortList.add(TimeSortBean("创建时间升序",0,false,"asc"))
        timeSortPopWindow.setSortData(timeSortList)
        // Choosing an option copies its id and direction into the request fields and reloads the
        // first page. Picking the second option gives timeType 0 and sortType "asc".
        timeSortPopWindow.sortClick {
            timeType = it.timeSortId
            sortType = it.timeSortType
            getAssociatePool(false)
        }

        //地址选择
        regionChoosePopWindow.regionChooseClick { province, city, region ->
            provinceCode = province
            cityCode = city
            regionCode = region
            // The province, city and region codes replace all three fields before the first page
            // is reloaded.
            getAssociatePool(false)
        }

    }

    /**
     * 功能列表筛选改变状态设置
     * @param functionTextView 需要修改的文本
     * @param functionStatus 是否为选择状态
     */
    private fun popFunctionView(functionTextView: TextView, functionStatus: Boolean) {
        // true paints the label in cl_4a90ff with the selected arrow on its right; false restores
        // cl_666666 and the default arrow.
        when(functionStatus) {
            false -> {
                functionTextView.setTextColor(ContextCompat.getColor(this,R.color.cl_666666))
                functionTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    ContextCompat.getDrawable(this,R.mipmap.store_arrows_default),null)
            }
            true -> {
                functionTextView.setTextColor(ContextCompat.getColor(this,R.color.cl_4a90ff))
                functionTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    ContextCompat.getDrawable(this,R.mipmap.store_arrows_selected),null)
            }
        }
    }

    // Reloads the first page with whatever filters are currently set.
    override fun getCustomerData() {
        getAssociatePool(false)
    }

    override fun associatePoolDataSuccess(newCusManagerBean: NewCusManagerBean, isPage: Boolean) {
        // The second argument is true for first-page results and false for further pages; unlike
        // the list of assist tasks, no empty-state view is toggled here.
        associatePoolAdapter.update(newCusManagerBean.data.customer_list,!isPage)
    }

    // Every list request goes through here, so the time, order and region filters are always sent
    // together; isPage is true only from onLoadmore.
    fun getAssociatePool(isPage: Boolean) = presenter.getAssociatePoolData(isPage,timeType,sortType,provinceCode,cityCode,regionCode)

    override fun onLoadmore() {
        // The presenter's page is advanced before the request with true is sent.
        presenter.addPageStr()
        getAssociatePool(true)
        // The refresh view is closed as soon as the request is sent, not when data arrives;
        // onRefresh does the same.
        sv_associate_pool.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        getAssociatePool(false)
        sv_associate_pool.onFinishFreshAndLoad()
    }

    override fun setCustomerContentView(): Int  = R.layout.activity_associate_pool

}
