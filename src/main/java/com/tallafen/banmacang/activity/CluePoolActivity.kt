/*
 * Shows the clue pool as a paged list that can be filtered by status tab, region and time sort,
 * and refreshed or extended by pulling. Every filter change stores its value in a field here or in
 * the presenter, then calls getCluePool, which passes the current time, sort and region fields to
 * the presenter. Results come back through successCluePoolList, which updates the adapter and
 * cluePoolList together. In multi-select mode the beans' choosePeople flags are set, the chosen
 * clue_ids go to ClueAllocationActivity, and the first page reloads on RESULT_OK. The two EventBus
 * events also reload the first page.
 */
package com.tallafen.banmacang.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CluePoolAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CluePoolBean
import com.tallafen.banmacang.bean.CluePoolListBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.TimeSortBean
import com.tallafen.banmacang.contract.CluePoolContract
import com.tallafen.banmacang.presenter.CluePoolPresenter
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_clue_pool.*
import org.greenrobot.eventbus.Subscribe

class CluePoolActivity : BaseTitleActivity<CluePoolContract.CluePoolActivityPresenter>()
    , CluePoolContract.CluePoolActivityView<CluePoolContract.CluePoolActivityPresenter>
    , SpringView.OnFreshListener {

    override fun setContentView(): Int = R.layout.activity_clue_pool
    override fun setEventBusRegister(): Boolean = true

    private val cluePoolAdapter by lazy { CluePoolAdapter(this) }// 线索池 adapter
    private val regionChoosePopWindow by lazy { RegionChoosePopWindow(this) } // 地区筛选 PopWindow
    private val timeSortPopWindow by lazy { BaseSortPopWindow<TimeSortBean>(this) } // 时间筛选 PopWindow
    private var cluePoolStatus = arrayOf("全部线索", "待分配", "待联系", "待派单") // 线索池线索名称
    /**
     * Matched to cluePoolStatus by position, so tab 0 is -1, tab 1 is 0, tab 2 is 1 and tab 3 is
     * 4.
     */
    private var cluePoolStatusIndex = arrayOf(-1, 0, 1, 4) // 线索池线索 ID
    private var provinceCode = "-1" // 省 ID
    private var cityCode = "-1" // 市 ID
    private var regionCode = "-1" // 区 ID
    private var sortType = "desc" // 排序类型  默认降序
    /**
     * Starts at -1, the ID of the first tab. successCluePoolList compares it with 0 to decide
     * whether the allocation button shows.
     */
    private var cluePoolIndex = -1 // 当前线索池状态
    private var timeType = 0 // 当前排序类型  默认创建时间

    override fun initView() {
        setHeadTitle("线索池")
        setGradientTitle(true)

        // 线索池 RecyclerView
        rv_clue_pool.layoutManager = LinearLayoutManager(this)
        rv_clue_pool.adapter = cluePoolAdapter
        cluePoolAdapter.selectModel = cluePoolAdapter.DOUBLE_SELECT
        // 刷新加载
        sp_clue_pool.apply {
            setHeader(DefaultHeader(this@CluePoolActivity))
            setFooter(DefaultFooter(this@CluePoolActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@CluePoolActivity)
        }
    }

    private var isAllChoose = false // 判断是否点击全选
    private var chooseModel = false // 当前是否是多选状态

    override fun initData() {
        presenter = CluePoolPresenter(this)
        getCluePool(false)
        // 添加线索状态 Tab
        cluePoolStatus.forEachIndexed { _, s ->
            tab_clue_pool.addTab(tab_clue_pool.newTab().setText(s))
        }
        // 切换 Tab 刷新列表
        tab_clue_pool.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}
            override fun onTabUnselected(p0: TabLayout.Tab?) {}
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // For example, tapping the third tab (position 2) gives cluePoolIndex 1. A null
                // tab falls back to position 0, which gives -1.
                cluePoolIndex = cluePoolStatusIndex[p0?.position ?: 0]
                presenter.setClueStatus(cluePoolIndex) // 设置线索池类型
                // isPage is false, so the response replaces the list instead of appending to it.
                getCluePool(false)
            }
        })

        // 时间筛选 - 弹框数据
        val timeSortList = ArrayList<TimeSortBean>()
        // The constructor's second argument becomes timeType and its last becomes sortType. The
        // first entry, 0 and "desc", matches the defaults of those fields.
        timeSortList.add(TimeSortBean("创建时间降序", 0, true, "desc"))
        timeSortList.add(TimeSortBean("创建时间升序", 0, false, "asc"))
        timeSortList.add(TimeSortBean("获取时间降序", 1, false, "desc"))
        timeSortList.add(TimeSortBean("获取时间升序", 1, false, "asc"))
        timeSortPopWindow.setSortData(timeSortList)
        timeSortPopWindow.sortClick {
            timeType = it.timeSortId
            sortType = it.timeSortType
            getCluePool(false)
        }
        // 设置地区筛选点击事件
        regionChoosePopWindow.regionChooseClick { provinceAdCode, cityAdCode, areaCode ->
            provinceCode = provinceAdCode
            cityCode = cityAdCode
            regionCode = areaCode
            getCluePool(false)
        }
    }

    // 多选时对全选的 TextView 显示隐藏重置
    private fun resetChoose(allAllocationVisibility: Int, groupClueFunction: Int) {
        tv_all_allocation_btn.visibility = allAllocationVisibility
        group_clue_pool_function.visibility = groupClueFunction
        chooseModel = false
        cluePoolAdapter.chooseModel = chooseModel
    }


    override fun initListener() {
        // 地区筛选
        view_clue_pool_region_bg.setOnClickListener {
            regionChoosePopWindow.showPop(view_clue_pool_region_bg)
            tv_clue_pool_filter_region.popFunctionView(true)
        }
        // 时间筛选
        view_clue_pool_filter_time.setOnClickListener {
            timeSortPopWindow.showPop(view_clue_pool_filter_time)
            tv_clue_pool_filter_time.popFunctionView(true)
        }
        // 地区筛选按钮样式重置
        regionChoosePopWindow.setOnDismissListener { tv_clue_pool_filter_region.popFunctionView(false) }
        // 时间筛选筛选按钮样式重置
        timeSortPopWindow.setOnDismissListener { tv_clue_pool_filter_time.popFunctionView(false) }
        // 跳转搜索页
        setRightImage(R.mipmap.icon_search_white) {
            // Only a RESULT_OK result is used. The presenter keeps the search key, and a missing
            // extra becomes an empty string before the first page reloads.
            addDisposable(avoidOnResult.startForResult(Intent(this, SearchNewCusActivity::class.java))
                    .filter { it.resultCode == RESULT_OK }
                    .subscribe {
                        presenter.setSearchStr(it.data.getStringExtra("SEARCH_KEY") ?: "") // 搜索内容
                        getCluePool(false)
                    }
            )
        }
        // 创建新线索
        setRightTwoImage(R.mipmap.icon_cus_add) {
            ClueDetailsActivity.intentActivity(mContext, 0, 0, "") // 创建线索
        }
        // 全部分配按钮点击事件
        tv_all_allocation_btn.setOnClickListener {
            // Entering multi-select mode shows the function group and hides this button. The
            // cancel handler below reverses both changes.
            chooseModel = !chooseModel
            cluePoolAdapter.chooseModel = chooseModel
            cluePoolAdapter.notifyDataSetChanged()
            group_clue_pool_function.visibility = View.VISIBLE
            tv_all_allocation_btn.visibility = View.GONE
        }
        // 取消按钮点击事件
        tv_clue_pool_cancel.setOnClickListener {
            chooseModel = !chooseModel
            cluePoolAdapter.chooseModel = chooseModel
            cluePoolAdapter.notifyDataSetChanged()
            group_clue_pool_function.visibility = View.GONE
            tv_all_allocation_btn.visibility = View.VISIBLE
        }
        // 全选
        view_clue_pool_bottom_bg.setOnClickListener {
            // Each tap flips select-all. The icon then shows the new state.
            isAllChoose = !isAllChoose
            iv_clue_pool_all_choose.setImageResource(if (isAllChoose) R.mipmap.icon_select else R.mipmap.icon_unselect)
            // This marks every bean in cluePoolList, which includes every page loaded so far, not
            // only the rows on screen.
            cluePoolList.forEachIndexed { index, cluePoolBean -> cluePoolBean.choosePeople = isAllChoose }
            cluePoolAdapter.notifyDataSetChanged()
        }
        // 单条点击后取消全选状态
        cluePoolAdapter.customerDoubleClick {
            // A tap on a single row clears select-all. The next tap on the bottom bar then selects
            // everything again instead of clearing it.
            isAllChoose = false
            iv_clue_pool_all_choose.setImageResource(R.mipmap.icon_unselect)
        }
        // 分配按钮点击事件
        tv_clue_pool_determine.setOnClickListener {
            val mList = ArrayList<Int>()
            // Collects the clue_id of each bean whose choosePeople is true, in list order.
            cluePoolList.filter { it.choosePeople }.forEachIndexed { index, cluePoolBean -> mList.add(cluePoolBean.clue_id) }

            // With nothing chosen, a toast is shown and no screen is opened.
            if (mList.size <= 0) {
                ToastUtils.showCenter(this, "至少选择一条线索")
                return@setOnClickListener
            }
            // A first-page reload happens only when the allocation screen returns RESULT_OK.
            addDisposable(avoidOnResult.startForResult(ClueAllocationActivity.intentActivity(this, mList))
                    .filter { it.resultCode == RESULT_OK }
                    .subscribe {
                        getCluePool(false)
                    }
            )
        }
    }

    /**
     * 设置筛选按钮样式
     * @param functionStatus true 点击弹框  false 弹框消失
     */
    private fun TextView.popFunctionView(functionStatus: Boolean) {
        // false gives grey text with the default arrow, and true gives blue text with the selected
        // arrow. The pop-up's dismiss listener passes false to restore the default look.
        if (!functionStatus) {
            this.setTextColor(ContextCompat.getColor(this@CluePoolActivity, R.color.cl_666666))
            this.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this@CluePoolActivity, R.mipmap.store_arrows_default),
                    null)
        } else if (functionStatus) {
            this.setTextColor(ContextCompat.getColor(this@CluePoolActivity, R.color.cl_4a90ff))
            this.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this@CluePoolActivity, R.mipmap.store_arrows_selected),
                    null)
        }
    }

    override fun successCluePoolList(cluePoolListBean: CluePoolListBean?, isPage: Boolean) {

        // Only status ID 0 (待分配, the second tab) shows the allocation button. Every response ends
        // multi-select mode. Select-all is reset only on a first-page load, so a load-more keeps
        // the icon but adds rows that are not chosen.
        if (cluePoolIndex == 0) {
            resetChoose(View.VISIBLE, View.GONE)
            if (!isPage) {
                // 点击TAB 重置全选
                isAllChoose = false
                iv_clue_pool_all_choose.setImageResource(R.mipmap.icon_unselect)
            }
        } else {
            resetChoose(View.GONE, View.GONE)
        }


        // On load-more, a null response or null data leaves the adapter and cluePoolList as they were.
        cluePoolListBean?.data?.let {
            // 线索池刷新数据
            cluePoolAdapter.update(it.data_list, !isPage)
            // cluePoolList holds every page loaded since the last first-page load. Select-all and
            // allocation read from it.
            cluePoolList = if (isPage) cluePoolList + it.data_list else it.data_list
        }
        // When a first-page response has no data, both the adapter and cluePoolList are cleared.
        // Rows from the previous filter would otherwise stay on screen.
        if (cluePoolListBean?.data == null && !isPage) {
            cluePoolAdapter.update(ArrayList<CluePoolBean>(), true)
            cluePoolList = ArrayList()
        }
        // The empty-state text follows the adapter's item count. A load-more that returns nothing
        // leaves it hidden while earlier rows remain.
        if (cluePoolAdapter.itemCount > 0) {
            no_data_text.visibility = View.GONE
        } else {
            no_data_text.visibility = View.VISIBLE
        }
    }

    /**
     * This is set only in successCluePoolList. It is empty until the first response with data
     * arrives.
     */
    private var cluePoolList: List<CluePoolBean> = ArrayList()

    override fun onLoadmore() {
        // The presenter's page is advanced before the request. isPage is true so that
        // successCluePoolList appends the results.
        presenter.addPageStr()
        getCluePool(true)
        // The refresh/load indicator is finished right after the request is issued, without
        // waiting for successCluePoolList.
        sp_clue_pool.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // A pull-down refresh reloads the first page with the current filters, so its results
        // replace the list.
        getCluePool(false)
        sp_clue_pool.onFinishFreshAndLoad()
    }

    fun getCluePool(isPage: Boolean) {
        // The filter fields are read at call time. The status and the search text are held by the
        // presenter, which receives them through setClueStatus and setSearchStr.
        presenter.getCluePoolList(isPage, timeType, sortType, provinceCode, cityCode, regionCode)
    }

    @Subscribe
    fun onEvent(msg: EventBusModel.DisPatchConfirmModel) {
        getCluePool(false)
    }

    @Subscribe
    fun onEvent(msg: EventBusModel.ClueDetailsModel) {
        getCluePool(false)
    }
}
