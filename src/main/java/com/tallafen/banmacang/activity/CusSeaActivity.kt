/*
 * Shows a paged, filterable list of customer records with a multi-select mode for distributing or
 * grabbing the selected customers, gated by permission flags. Region, sort and search choices are
 * stored in fields, and every reload builds one request from them through getData(), with page and
 * hasNext tracking the paging state. List, grab and label-type results come back through the view
 * callbacks and update the adapter or show dialogs. Distribute and search open other screens and
 * reload page 1 when those return RESULT_OK, and an EventBus string does the same.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusSeaAdapter
import com.tallafen.banmacang.bean.CusSeaBean
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.CusSeaX
import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.bean.CustomerFilterTypeBean
import com.tallafen.banmacang.bean.TimeSortBean
import com.tallafen.banmacang.contract.CusSeaContract
import com.tallafen.banmacang.presenter.CusSeaPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.GetJsonDataUtil
import com.tallafen.banmacang.utils.L
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.CustomerPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_cus_sea.*

import org.greenrobot.eventbus.Subscribe

class CusSeaActivity : BaseCusManagerActivity<CusSeaContract.CusSeaPresenter>(), CusSeaContract.CusSeaView<CusSeaContract.CusSeaPresenter>, SpringView.OnFreshListener {
    /**
     * Assigned from each non-null list response.
     */
    private lateinit var cusSeaList: List<CusSeaX>
    private var chooseModel = false
    private val cusSeaAdapter by lazy { CusSeaAdapter(this) }
    private var isAllChoose = false
    private var isDistributeCus = false
    private var isRobCus = false
    private var isTransCus = false
    /**
     * Starts true, while the other three permission flags start false until the permission
     * callback sets them.
     */
    private var isLookTransRecord = true

    /**
     * Page size sent with every request.
     */
    private var size = 10
    private var hasNext = false
    private var page = 1
    private var searchName: String? = null
    private var timeType = 0
    private val customerPopWindow by lazy { CustomerPopWindow(this) }
    /**
     * "-1" is sent for each region level until a region is picked in the pop window.
     */
    private var provinceCode = "-1"
    private var cityCode = "-1"
    private var regionCode = "-1"
    private var sortType = "desc"
    private val regionChoosePopWindow by lazy { RegionChoosePopWindow(this) }
    private val timeSortPopWindow by lazy { BaseSortPopWindow<TimeSortBean>(this) }
    /**
     * Number of customers in the last grab request, kept so the success dialog can show it.
     */
    private var robNum = 0

    override fun setCustomerContentView() = R.layout.activity_cus_sea

    override fun initCustomerView() {
        //客户公海权限回调
        ApplicationPermissionUtils.setCusSeaBack { distributeCus, robCus, transCus, lookTransRecord ->
            isLookTransRecord = lookTransRecord
            isDistributeCus = distributeCus
            isRobCus = robCus
            isTransCus = transCus
            L.e("回调时的值==isDistributeCus$isDistributeCus")
        }
        ApplicationPermissionUtils.check("客户公海")
        //分配和抢场权限都没有则不显示管理按钮
        if (!isRobCus && !isDistributeCus) {
            tv_people_manager.visibility = View.GONE
        }
        sv?.apply {
            setHeader(DefaultHeader(this@CusSeaActivity))
            setFooter(DefaultFooter(this@CusSeaActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@CusSeaActivity)
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = cusSeaAdapter
        //传值
        cusSeaAdapter.selectModel = cusSeaAdapter.DOUBLE_SELECT
        cusSeaAdapter.isDistributeCus = isDistributeCus
        cusSeaAdapter.isRobCus = isRobCus
        cusSeaAdapter.isTransCus = isTransCus

        // Passes 1 to the base class's left-side adapter.
        mLeftAdapter.setAllCustomer(1)

    }

    override fun initCustomerListener() {
        iv_people_back.setOnClickListener { onBackPressed() }
        iv_people_function.setOnClickListener {
            customerPopWindow.showAtLocation(fl_customer_manager, Gravity.CENTER, 0, 0)
        }
        //点击分配，选择员工分配所选客户
        tv_customer_sea_distribution.setOnClickListener {
            val customerListId = ArrayList<String>()
            // Collects the ids of every loaded item whose choosePeople flag is set, in list order.
            cusSeaAdapter.dataList.filter { it.choosePeople }.forEach { customerListId.add(it.customer_id) }
            //若不选择客户
            if (customerListId.isEmpty()) {
                ToastUtils.showCenter(this, "至少选择一位客户")
                return@setOnClickListener
            }
            doDistribute(customerListId)
        }
        //点击抢客调用接口
        tv_customer_sea_grab.setOnClickListener {
            val customerListId = ArrayList<Long>()
            // The grab request takes numeric ids, so each id string goes through toLong(), which
            // throws NumberFormatException on a non-numeric id.
            cusSeaAdapter.dataList.filter { it.choosePeople }.forEach { customerListId.add(it.customer_id.toLong()) }
            //若不选择客户
            if (customerListId.isEmpty()) {
                ToastUtils.showCenter(this, "至少选择一位客户")
                return@setOnClickListener
            }
            // Stored before the request so sucessRobCus can report the count; e.g. three selected
            // items give robNum 3.
            robNum = customerListId.size
            presenter.robCus(customerListId)
        }
        //点击管理切换多选模式
        tv_people_manager.setOnClickListener {
            // Each tap flips the mode; the adapter is redrawn so items show or hide their
            // selection state, and the bottom action bar follows.
            chooseModel = !chooseModel
            cusSeaAdapter.chooseModel = chooseModel
            cusSeaAdapter.notifyDataSetChanged()
            when {
                chooseModel -> {
                    tv_people_manager.text = "完成"
                    showCusSeaView(View.VISIBLE)
                }
                !chooseModel -> {
                    tv_people_manager.text = "管理"
                    showCusSeaView(View.GONE)
                }
            }
        }
        //点击底部全选
        view_customer_sea_bottom_bg.setOnClickListener {
            // Marks every loaded item, on all pages, not only the visible ones.
            isAllChoose = !isAllChoose
            iv_customer_sea_all_choose.setImageResource(if (isAllChoose) R.mipmap.icon_select else R.mipmap.icon_unselect)
            cusSeaAdapter.dataList.forEach { it.choosePeople = isAllChoose }
            cusSeaAdapter.notifyDataSetChanged()
        }
        //item双击，取消全选
        cusSeaAdapter.customerDoubleClick {
            isAllChoose = false
            iv_customer_sea_all_choose.setImageResource(R.mipmap.icon_unselect)
        }
        //点击地区
        view_customer_sea_region_bg.setOnClickListener {
            regionChoosePopWindow.showPop(view_customer_sea_region_bg)
            // Passing true highlights the region label while its pop window is open; the dismiss
            // listener below passes false to restore it.
            val functionStatus = true
            val functionData: TextView = tv_customer_sea_filter_region
            popFunctionView(functionData, functionStatus)
        }
        //点击创建时间
        view_customer_sea_filter_time.setOnClickListener {
            timeSortPopWindow.showPop(view_customer_sea_filter_time)
            val functionStatus = true
            val functionData: TextView = tv_customer_sea_filter_time
            popFunctionView(functionData, functionStatus)
        }
        val timeSortList = ArrayList<TimeSortBean>()
        // Both entries carry id 0, so picking one changes only sortType: the second entry gives
        // timeType 0 and sortType "asc".
        timeSortList.add(TimeSortBean("创建时间降序", 0, true, "desc"))
        timeSortList.add(TimeSortBean("创建时间升序", 0, false, "asc"))
        timeSortPopWindow.setSortData(timeSortList)
        timeSortPopWindow.sortClick {
            timeType = it.timeSortId
            sortType = it.timeSortType
            // A new sort restarts paging at page 1 so the old pages are not mixed with the
            // reordered list.
            page = 1
            hasNext = false
            getData()
        }

        regionChoosePopWindow.regionChooseClick { provinceAdCode, cityAdCode, areaCode ->
            provinceCode = provinceAdCode
            cityCode = cityAdCode
            regionCode = areaCode
            // Stores all three codes and reloads from page 1 with the new region filter.
            page = 1
            hasNext = false
            getData()
        }
        regionChoosePopWindow.setOnDismissListener {
            val functionStatus = false
            val functionData: TextView = tv_customer_sea_filter_region
            popFunctionView(functionData, functionStatus)
        }
        timeSortPopWindow.setOnDismissListener {
            val functionStatus = false
            val functionData: TextView = tv_customer_sea_filter_time
            popFunctionView(functionData, functionStatus)
        }
        customerPopWindow.sortPopCallBack {
            // 0 opens AddCusActivity, 1 opens the search screen, 2 opens the right-hand drawer;
            // other values do nothing.
            when (it) {
                0 -> AddCusActivity.intentActivity(this, null, 2, 2)
                1 -> doSearch()
                2 -> drawLayout.openDrawer(Gravity.RIGHT)
            }
        }
    }

    override fun initCustomerData() {
        // The presenter has to be created here before getData() and getCustomLabelJson(), which
        // both call it.
        presenter = CusSeaPresenter(this)
        getData()
        getCustomLabelJson()
    }

    //读取本地标签配置并请求标签类型
    private fun getCustomLabelJson() {
        // Reads a local JSON file named "custom_label.json" and parses it with Gson into
        // CustomerFilterTypeBean.
        val json = GetJsonDataUtil().getJson(this, "custom_label.json")
        val bean = Gson().fromJson(json, CustomerFilterTypeBean::class.java)
        val typeList = ArrayList<String>()
        // Keeps each first-level label's type_key in file order; the LinkedHashMap below keeps the
        // single "type_group_list" key for the request.
        for (labelData in bean.data.one_label_data) {
            typeList.add(labelData.type_key)
        }
        val map = LinkedHashMap<String, List<String>>()
        map["type_group_list"] = typeList
        presenter.postCustomListType(map)
    }

    override fun getCustomerData() {
        getData()
    }

    override fun customListTypeSuccess(customerFilterBean: CustomerFilterBean) {
        // Hands the label types from postCustomListType to the base class.
        initCustomListType(customerFilterBean)
    }

    //客户公海分配
    private fun doDistribute(customerListId: ArrayList<String>) {
        // Opens staff selection with the chosen ids; the disposable is handed to addDisposable,
        // and only a RESULT_OK return reloads the list from page 1.
        addDisposable(
                avoidOnResult.startForResult(SelectStaffActivity.intentActivity(this, customerListId))
                        .filter { it.resultCode == Activity.RESULT_OK }
                        .subscribe { onRefresh() }
        )
    }

    //客户公海流转
    private fun doTrans(cusSeaBean: CusSeaX) {
        addDisposable(
                avoidOnResult.startForResult(Intent(this, CusTransActivity::class.java).apply { putExtra("DATA", cusSeaBean) })
                        .filter { it.resultCode == Activity.RESULT_OK }
                        .subscribe { onRefresh() }
        )
    }

    fun getData() {
        // Builds one request from the current paging, search, sort and region fields, so any
        // filter change must set those fields before calling here; the two null slots are sent
        // empty.
        presenter.getList(CusSeaPostBean(page, size, null, null, searchName, timeType.toString(), sortType, provinceCode, cityCode, regionCode))
    }

    override fun onRefresh() {
        page = 1
        hasNext = false
        getData()
        // Ends the refresh animation right after the request is issued, without waiting for the
        // response.
        sv.onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // hasNext comes from the previous response. The page number is raised only after it is
        // checked.
        if (hasNext) {
            page++
            getData()
        } else
            showToast(getString(R.string.no_more_data))
        sv.onFinishFreshAndLoad()
    }

    override fun sucessListData(cusSeaBean: CusSeaBean?) {
        // hasNext and cusSeaList change only when the response holds data; a null response leaves
        // the previous paging state.
        cusSeaBean?.data?.apply {
            hasNext = has_next
            cusSeaList = data_list
        }
        // The second argument is true only for page 1, so the adapter can tell a first page from a
        // later one.
        cusSeaAdapter.update(cusSeaBean?.data?.data_list, page == 1)
        // With no items the empty text shows and the background turns white; otherwise the grey
        // background is used.
        tv_empty.visibility = if (cusSeaAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
        cl.setBackgroundResource(if (cusSeaAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
        // Every load clears the all-choose state and its icon.
        isAllChoose = false
        iv_customer_sea_all_choose.setImageResource(R.mipmap.icon_unselect)
    }

    ///客户公海抢场成功之后的回调
    override fun sucessRobCus() {
        // Reloads page 1 so grabbed customers drop out of the list, then the dialog's callback
        // opens NewCusManagerActivity with 0 and closes this screen.
        page = 1
        hasNext = false
        getData()
        DialogUtils.showRobCus(this, R.mipmap.icon_rob_cus_sucess, 0, robNum.toString()) {
            NewCusManagerActivity.intentActivity(this, 0)
            finish()
        }
    }

    //客户公海抢场失败之后的回调
    override fun failRobCus() {
        // On failure the list is not reloaded; the dialog gets an empty count and its callback
        // goes to the same screen as on success.
        DialogUtils.showRobCus(this, R.mipmap.icon_rob_cus_fail, 1, "") {
            NewCusManagerActivity.intentActivity(this, 0)
            finish()
        }
    }


    private fun doSearch() {
        addDisposable(
            avoidOnResult.startForResult(Intent(this, CusSeaSearchActivity::class.java))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    // The search text returned under "SEARCH_KEY" replaces searchName, and the
                    // reload then starts again at page 1.
                    searchName = it.data.getStringExtra("SEARCH_KEY")
                    onRefresh()
                }
        )
    }

    /**
     * @param functionStatus 弹窗点击状态，点击弹出true，收回false
     * @param functionData   对应的TextView
     */
    private fun popFunctionView(functionData: TextView,
                                functionStatus: Boolean) {
        // false shows the default grey text and arrow, true shows the blue text and selected
        // arrow; the show listeners pass true and the dismiss listeners pass false.
        if (functionStatus == false) {
            functionData.setTextColor(ContextCompat.getColor(this, R.color.cl_666666))
            functionData.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(this, R.mipmap.store_arrows_default),
                    null
            )
        } else if (functionStatus == true) {
            functionData.setTextColor(ContextCompat.getColor(this, R.color.cl_4a90ff))
            functionData.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(this, R.mipmap.store_arrows_selected),
                    null
            )
        }
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Only the exact string "ADD_CUS_SUCESS" reloads the list; every other posted string is
        // ignored.
        if ("ADD_CUS_SUCESS" .equals(msg))
            onRefresh()
    }

    //显示或隐藏底部操作栏
    private fun showCusSeaView(visibility: Int) {
        // Only View.GONE and View.VISIBLE change the two action buttons; any other value changes
        // only the group below.
        when (visibility) {
            View.GONE -> {
                tv_customer_sea_distribution.visibility = View.GONE
                tv_customer_sea_grab.visibility = View.GONE
            }
            View.VISIBLE -> {
                //分配的权限
                if (isDistributeCus) {
                    tv_customer_sea_distribution.visibility = View.VISIBLE
                } else {
                    tv_customer_sea_distribution.visibility = View.GONE
                }
                //抢客的权限
                if (isRobCus) {
                    tv_customer_sea_grab.visibility = View.VISIBLE
                } else {
                    tv_customer_sea_grab.visibility = View.GONE
                }
            }
        }
        // The group's visibility is set after the button checks and follows the argument whatever
        // the permissions are.
        group_cus_sea.visibility = visibility
    }

    /**
     * Answers the base class's hook with true; onEvent above depends on receiving posted strings.
     */
    override fun setEventBusRegister() = true


}
