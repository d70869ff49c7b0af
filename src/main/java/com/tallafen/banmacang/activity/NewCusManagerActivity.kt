/*
 * Shows a paged customer list, either the signed-in user's own customers or all customers
 * depending on the launch extra, with region filtering, creation-time sorting and search. Filter,
 * sort and search choices live in fields; most changes reset page to 1 and call doGetData, which
 * packs those fields and the inherited search fields into one CusWithSortPostBean for the
 * presenter. The presenter answers through sucessCusList, which fills the adapter, records
 * has_next for later load-more and toggles the empty-state views. Permission callbacks set
 * isDetails and isAddCus, which gate item clicks and the add buttons.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.NewCusManagerAdapter
import com.tallafen.banmacang.adapter.rv.MultiItemTypeAdapter
import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.Customer
import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.bean.CustomerFilterTypeBean
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.bean.TimeSortBean
import com.tallafen.banmacang.contract.NewCusManagerContract
import com.tallafen.banmacang.presenter.NewCusManagerPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.GetJsonDataUtil
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.google.gson.Gson

import kotlinx.android.synthetic.main.layout_customer_manager_main.*

import org.greenrobot.eventbus.Subscribe

class NewCusManagerActivity : BaseCusManagerActivity<NewCusManagerContract.NewCusManagerPresenter>(),
        NewCusManagerContract.NewCusManagerView<NewCusManagerContract.NewCusManagerPresenter>,
        SpringView.OnFreshListener {
    /**
     * 0-我的客户，1-全部客户
     */
    private var type = 0

    /**
     * Set by either permission callback; while false, tapping a list item opens nothing.
     */
    private var isDetails = false
    /**
     * Set only by the my-customer permission callback; decides whether the add icon and the
     * empty-state add button show in mode 0.
     */
    private var isAddCus = false
    /**
     * Sent as a string in the request; the sort popup sets it from timeSortId, which is 0 for both
     * of its entries.
     */
    private var timeType = 0
    /**
     * Either "desc" or "asc"; the default matches the sort entry that starts out selected.
     */
    private var sortType = "desc"
    private var tryString = false
    private val mAdapter by lazy { NewCusManagerAdapter(this) }
    /**
     * One-based page number; each request asks for 10 rows.
     */
    private var page = 1
    /**
     * Comes from the latest response and stays false before the first one, so load-more before any
     * data only shows the toast.
     */
    private var has_next = false

    /**
     * Stays null until the search screen returns RESULT_OK, then is sent with every later request,
     * including filter and sort changes.
     */
    private var searchKey: String? = null

    companion object {
        /**
         * The extra is read back with getIntExtra defaulting to 0, so any value other than 0 opens
         * the all-customers mode.
         */
        fun intentActivity(context: Context, type: Int? = 0) {
            val intent = Intent(context, NewCusManagerActivity::class.java)
            intent.putExtra("KEY", type)
            context.startActivity(intent)

        }
    }

    /**
     * 地区筛选，默认为-1
     */
    private var provinceCode = "-1"
    /**
     * "-1" means no region filter; the region popup callback replaces all three codes together.
     */
    private var cityCode = "-1"
    private var regionCode = "-1"

    private val regionChoosePopWindow by lazy { RegionChoosePopWindow(this) }

    private val timeSortPopWindow by lazy { BaseSortPopWindow<TimeSortBean>(this) }

    /**
     * 客户状态
     */
    private var cusManagerStatus = arrayOf("待跟进", "已成交", "已搁置")
    /**
     * Runs parallel to cusManagerStatus by position: tab 0 maps to status 0, tab 1 to 1, tab 2 to
     * 4.
     */
    private var cusManagerStatusIndex = arrayOf(0, 1, 4)
    private var cusManagerIndex = -1

    override fun setCustomerContentView(): Int {
        return R.layout.layout_customer_manager_main
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    override fun initCustomerView() {
        // The callbacks are registered before check is called, so any result check delivers
        // updates the fields before isAddCus is read just below.
        ApplicationPermissionUtils.setMyCusBack { details, allotFlow, changeUser,
                                                  reclaim, addCus ->
            this.isDetails = details
            this.isAddCus = addCus
        }
        ApplicationPermissionUtils.setAllCusBack { isDetails ->
            this.isDetails = isDetails
        }
        type = intent.getIntExtra("KEY", 0)
        if (type == 0) {
            ApplicationPermissionUtils.check("我的客户")
            tv_people_title.text = getString(R.string.my_cus_str)
            iv_people_add.visibility = if (isAddCus) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mLeftAdapter.setAllCustomer(0)
            // The status tabs stay hidden in both modes.
            tab_customer_manager.visibility = View.GONE
        } else {
            ApplicationPermissionUtils.check("全部客户")
            tv_people_title.text = getString(R.string.all_customer)
            iv_people_add.visibility = View.GONE
            mLeftAdapter.setAllCustomer(1)
            tab_customer_manager.visibility = View.GONE
        }
        mAdapter.tabPosition(type)
        tv_add_customer.isSelected = true
        sv.setFooter(DefaultFooter(this))
        sv.setHeader(DefaultHeader(this))
        // Registering this activity routes pull-down to onRefresh and pull-up to onLoadmore.
        sv.setType(SpringView.Type.FOLLOW)
        sv.setListener(this)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
    }

    override fun initCustomerData() {
        presenter = NewCusManagerPresenter(this)
        getCustomLabelJson()
        doGetData()
    }

    //获取通用选项标签
    private fun getCustomLabelJson() {
        // Reads the bundled label JSON; each one_label_data type_key is collected into a list and
        // sent under "type_group_list".
        val customLabelJson = GetJsonDataUtil().getJson(this, "custom_label.json")
        //通过gson将字符串转换为对象
        val typeBean = Gson().fromJson(customLabelJson, CustomerFilterTypeBean::class.java)
        val labelList = ArrayList<String>()
        typeBean.data.one_label_data.forEach {
            labelList.add(it.type_key)
        }
        //定义一个map集合并去赋值上面的数组结果
        val labelMap = mutableMapOf<String, List<String>>().apply {
            this["type_group_list"] = labelList
        }
        // The answer arrives in customListTypeSuccess, which hands it to the inherited
        // initCustomListType.
        presenter.postCustomListType(labelMap)
    }

    override fun customListTypeSuccess(customerFilterBean: CustomerFilterBean) {
        initCustomListType(customerFilterBean)
    }

    override fun initCustomerListener() {
        cusManagerStatus.forEach {
            tab_customer_manager.addTab(tab_customer_manager.newTab().setText(it))
        }
        tab_customer_manager.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, giving status 0.
                cusManagerIndex = cusManagerStatusIndex[tab?.position ?: 0]
                doGetData()
            }
        })
        iv_people_sort.setOnClickListener { drawLayout.openDrawer(Gravity.RIGHT) }
        iv_people_back.setOnClickListener { finish() }
        iv_people_add.setOnClickListener { startActivity(AddCusActivity::class.java) }
        tv_add_customer.setOnClickListener { startActivity(AddCusActivity::class.java) }
        iv_people_search.setOnClickListener {
            // Only RESULT_OK results pass the filter; the returned key is stored and onRefresh
            // restarts from page 1. The subscription is registered through addDisposable.
            addDisposable(avoidOnResult.startForResult(Intent(this, SearchNewCusActivity::class.java))
                    .filter { result -> result.resultCode == Activity.RESULT_OK }
                    .subscribe { result ->
                        searchKey = result.data.getStringExtra("SEARCH_KEY")
                        onRefresh()
                    })
        }

        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // The position indexes the adapter's own data list, and the entry is cast to
                // Customer to get its id.
                if (isDetails) {
                    CustomerDetailsActivity.intentActivity(this@NewCusManagerActivity,
                            (mAdapter.getDataList()[position] as Customer).customer_id, type)
                }
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                // Returning true consumes the long press without any action.
                return true
            }
        })

        //筛选区域
        view_customer_manager_region_bg.setOnClickListener {
            regionChoosePopWindow.showPop(view_customer_manager_region_bg)
            popFunctionView(tv_customer_manager_filter_region, true)
        }
        //筛选客保时间
        view_customer_manager_filter_time.setOnClickListener {
            timeSortPopWindow.showPop(view_customer_manager_filter_time)
            popFunctionView(tv_customer_manager_filter_time, true)
        }
        //时间降序，时间升序
        val firstTimeDatas = ArrayList<TimeSortBean>()
        // Both entries carry id 0 and differ only in direction; the first is marked selected to
        // match the default sortType.
        firstTimeDatas.add(TimeSortBean("创建时间降序", 0, true, "desc"))
        firstTimeDatas.add(TimeSortBean("创建时间升序", 0, false, "asc"))
        timeSortPopWindow.setSortData(firstTimeDatas)
        timeSortPopWindow.sortClick {
            timeType = it.timeSortId
            sortType = it.timeSortType
            // Sorting changes the result order, so loading restarts from the first page.
            page = 1
            doGetData()
        }
        regionChoosePopWindow.regionChooseClick { provinceAdCode, cityAdCode, areaCode ->
            provinceCode = provinceAdCode
            cityCode = cityAdCode
            regionCode = areaCode
            // A new region restarts paging for the same reason.
            page = 1
            doGetData()
        }
        //筛选区域
        regionChoosePopWindow.setOnDismissListener {
            popFunctionView(tv_customer_manager_filter_region, false)
        }
        //筛选保客时间
        timeSortPopWindow.setOnDismissListener {
            popFunctionView(tv_customer_manager_filter_time, false)
        }

    }

    /**
     * Builds the request from the current fields: page and a fixed size of 10, "self" or "all" by
     * mode, the stored USER_ROLE, the region codes and timeType as text. It never resets page, so
     * callers decide which page is fetched.
     */
    private fun doGetData() {
        /**
         * type为0时查询我的客户，否则查询全部客户
         */
        presenter.getCusList(CusWithSortPostBean(
                status_search,
                customer_from_search,
                follow_methods_search,
                style_search,
                color_search,
                gender_search,
                years_search,
                follow_user_search,
                null,
                page, 10,
                sortType,
                if (type == 0) "self" else "all",searchKey,
                SharePreferencesUtil.getString(this, "USER_ROLE"),provinceCode, cityCode,
                regionCode, timeType.toString())
        )
    }


    /**
     * Called by pull-down, by a finished search and by the add-customer event; always reloads page
     * 1.
     */
    override fun onRefresh() {
        page = 1
        doGetData()
    }

    override fun onLoadmore() {
        // No request is made here, so the spinner has to be stopped directly; otherwise nothing
        // would ever call onFinishFreshAndLoad.
        if (!has_next) {
            showToast(getString(R.string.no_more_data))
            sv.onFinishFreshAndLoad()
            return
        } else {
            // The page number is advanced before the request, and sucessCusList then sees page
            // above 1 and appends.
            page++
            doGetData()
        }
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Arrives over EventBus as a plain string; only this exact text triggers a reload from
        // page 1.
        if ("ADD_CUS_SUCESS" == msg) {
            onRefresh()
        }
    }

    override fun sucessCusList(newCusManagerBean: NewCusManagerBean?) {
        // Stops both header and footer animations first, whichever started the request.
        sv.onFinishFreshAndLoad()
        // A missing body or data counts as no next page.
        has_next = newCusManagerBean?.data?.has_next ?: false
        // The page counter picks the mode: page 1 calls update with true, later pages call it
        // without the flag.
        if (page == 1) {
            mAdapter.update(newCusManagerBean?.data?.customer_list, true)
        } else {
            mAdapter.update(newCusManagerBean?.data?.customer_list)
        }
        // The empty-state add button shows only in mode 0 and only when isAddCus is true;
        // all-customers mode just shows the empty text.
        if (mAdapter.itemCount == 0) {
            if (type == 0) {
                tv_empty.visibility = View.VISIBLE
                tv_add_customer.visibility = if (!isAddCus) View.GONE else View.VISIBLE
            } else {

                tv_empty.visibility = View.VISIBLE
                tv_add_customer.visibility = View.GONE
            }
        } else {
            tv_empty.visibility = View.GONE
            tv_add_customer.visibility = View.GONE
        }
    }

    /**
     * Base-class hook; unlike onRefresh it keeps the current page, so after loading more it asks
     * again for the page last reached.
     */
    override fun getCustomerData() {
        doGetData()
    }

    /**
     * 标题选项文字变化，与选中状态更改
     * @param functionTextView 需要改变选项的textView
     * @param functionStatus  需要改变的状态，true时为popwindow显示时文字的变化，false为弹窗关闭时文字的变化
     */
    private fun popFunctionView(functionTextView: TextView, functionStatus: Boolean) {
        // True, used when a popup opens, turns the label blue with the selected arrow; false, used
        // by the dismiss listeners, restores grey with the default arrow.
        if (!functionStatus) {
            functionTextView.setTextColor(ContextCompat.getColor(this, R.color.cl_666666))
            functionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.store_arrows_default), null)
        } else if (functionStatus) {
            functionTextView.setTextColor(ContextCompat.getColor(this, R.color.cl_4a90ff))
            functionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.store_arrows_selected), null)
        }
    }

}
