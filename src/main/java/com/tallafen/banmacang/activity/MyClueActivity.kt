/*
 * Shows a paged, filterable list of "my clues" with pull-to-refresh and load-more. Time sort and
 * region filters live in this activity's fields, while the clue status and the search text are
 * handed to the presenter. Each trigger (a popup choice, a search result, a refresh, load-more or
 * an event-bus message) calls getMyClueList with the current fields, and the presenter reports
 * back through successMyClueList. The popups are built lazily. initData fills them and wires their
 * callbacks, and initListener opens them and restyles their tab labels.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.MyClueAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CluePoolListBean
import com.tallafen.banmacang.bean.ClueStatusSortBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.TimeSortBean
import com.tallafen.banmacang.contract.MyClueContract
import com.tallafen.banmacang.presenter.MyCluePresenter
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import kotlinx.android.synthetic.main.activity_my_clue.*

import org.greenrobot.eventbus.Subscribe

class MyClueActivity : BaseTitleActivity<MyClueContract.MyClueActivityPresenter>(),
    MyClueContract.MyClueActivityView<MyClueContract.MyClueActivityPresenter>,
    SpringView.OnFreshListener {
    /**
     * Which time field to sort by: the time popup sets it to 0 (creation time) or 1 (acquisition
     * time). Together with sortType, the starting value matches the first time entry, which is the
     * one flagged as selected.
     */
    private var timeType = 0
    private val myClueAdapter by lazy {
        MyClueAdapter(this)
    }

    private val regionChoosePopWindow by lazy {
        RegionChoosePopWindow(this)
    }
    private val timeSortPopWindow by lazy {
        BaseSortPopWindow<TimeSortBean>(this)
    }
    private val statusSortPopWindow by lazy {
        BaseSortPopWindow<ClueStatusSortBean>(this)
    }

    /**
     * These three codes stay "-1" until the region popup replaces all of them at once. They are
     * sent unchanged with every request.
     */
    private var provinceCode = "-1"
    private var cityCode = "-1"
    private var regionCode = "-1"
    /**
     * Either "desc" or "asc", copied from the chosen time entry.
     */
    private var sortType = "desc"

    override fun setContentView(): Int {
        return R.layout.activity_my_clue
    }

    override fun initView() {
        setHeadTitle("我的线索")
        setGradientTitle(true)
        // The presenter must be assigned before the first request on the next line.
        presenter = MyCluePresenter(this)
        presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)

        sv_my_clue.setHeader(DefaultHeader(this))
        sv_my_clue.setFooter(DefaultFooter(this))
        sv_my_clue.setType(SpringView.Type.FOLLOW)
        // With this listener set, pull-down calls onRefresh and pull-up calls onLoadmore.
        sv_my_clue.setListener(this)
        rv_my_clue.run {
            layoutManager = LinearLayoutManager(this@MyClueActivity)
            adapter = myClueAdapter
        }
    }

    override fun initData() {
        val timeList = arrayListOf<TimeSortBean>()
        // The arguments are label, the id copied into timeType, the initial selected flag, and the
        // order copied into sortType. For example, picking the third entry gives timeType 1 and
        // sortType "desc".
        timeList.add(TimeSortBean("创建时间降序", 0, true, "desc"))
        timeList.add(TimeSortBean("创建时间升序", 0, false, "asc"))
        timeList.add(TimeSortBean("获取时间降序", 1, false, "desc"))
        timeList.add(TimeSortBean("获取时间升序", 1, false, "asc"))
        timeSortPopWindow.setSortData(timeList)

        val statusList = arrayListOf<ClueStatusSortBean>()
        // The ids -1, 1 and 4 go to presenter.setClueStatus; only the first entry starts selected.
        statusList.add(ClueStatusSortBean("全部线索", -1, true))
        statusList.add(ClueStatusSortBean("待联系", 1, false))
        statusList.add(ClueStatusSortBean("待派单", 4, false))
        statusSortPopWindow.setSortData(statusList)

        // A time choice updates both fields and reloads with isPage false. Unlike the status
        // popup, it leaves the tab label text unchanged.
        timeSortPopWindow.sortClick {
            timeType = it.timeSortId
            sortType = it.timeSortType
            presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
        }

        // The status id is stored in the presenter rather than in a field here, so it carries over
        // to later requests, which never pass it.
        statusSortPopWindow.sortClick {
            tv_my_clue_filter_status.text = it.clueStatusName
            presenter.setClueStatus(it.clueStatusId)
            presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
        }

        regionChoosePopWindow.regionChooseClick { provinceAdCode, cityAdCode, areaCode ->
            this.provinceCode = provinceAdCode
            this.cityCode = cityAdCode
            this.regionCode = areaCode
            presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
        }
    }

    override fun initListener() {
        setRightImage(R.mipmap.icon_search_white) {
            // The filter drops any result other than RESULT_OK, so cancelling the search screen
            // keeps the previous search text.
            addDisposable(avoidOnResult.startForResult(Intent(this, SearchNewCusActivity::class.java))
                .filter { t -> t.resultCode == Activity.RESULT_OK }
                .subscribe { info ->
                    val str = info.data.getStringExtra("SEARCH_KEY")
                    // A missing extra becomes an empty search string.
                    presenter.setSearchStr(str ?: "")
                    presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
                })
        }

        view_my_clue_filter_status.setOnClickListener {
            // All three popups anchor to the same background view.
            statusSortPopWindow.showPop(view_my_clue_region_bg)
            popFunctionView(tv_my_clue_filter_status, true)
        }

        view_my_clue_filter_region.setOnClickListener {
            regionChoosePopWindow.showPop(view_my_clue_region_bg)
            popFunctionView(tv_my_clue_filter_region, true)
        }

        view_my_clue_filter_time.setOnClickListener {
            timeSortPopWindow.showPop(view_my_clue_region_bg)
            popFunctionView(tv_my_clue_filter_time, true)
        }

        // The dismiss listeners undo the highlight however the popup is closed, including after a
        // choice is made.
        timeSortPopWindow.setOnDismissListener {
            popFunctionView(tv_my_clue_filter_time, false)
        }

        regionChoosePopWindow.setOnDismissListener {
            popFunctionView(tv_my_clue_filter_region, false)
        }

        statusSortPopWindow.setOnDismissListener {
            popFunctionView(tv_my_clue_filter_status, false)
        }
    }

    /**
     * true gives the highlight colour and the selected arrow as the right-hand drawable; false
     * restores the grey colour and the default arrow.
     */
    private fun popFunctionView(functionTextView: TextView, functionStatus: Boolean) {
        if (functionStatus == false) {
            functionTextView.setTextColor(ContextCompat.getColor(this, R.color.cl_666666))
            functionTextView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.mipmap.store_arrows_default),
                null
            )
        } else if (functionStatus) {
            functionTextView.setTextColor(ContextCompat.getColor(this, R.color.cl_4a90ff))
            functionTextView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.mipmap.store_arrows_selected),
                null
            )
        }
    }

    override fun onLoadmore() {
        // The page is advanced before the request, which is flagged isPage true.
        presenter.addPageStr()
        presenter.getMyClueList(true, timeType, sortType, provinceCode, cityCode, regionCode)
        // The spring view is released as soon as the request is issued, not when the result
        // arrives.
        sv_my_clue.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
        sv_my_clue.onFinishFreshAndLoad()
    }

    override fun successMyClueList(cluePoolListBean: CluePoolListBean?, isPage: Boolean) {
        // The adapter receives !isPage, so a call with isPage true passes false and any other call
        // passes true. A null bean or null data passes a null list.
        myClueAdapter.update(cluePoolListBean?.data?.data_list, !isPage)
        // This checks the adapter count after the update, so an empty page added on top of
        // existing rows keeps the hint hidden.
        if (myClueAdapter.itemCount > 0) {
            tv_my_clue_empty.visibility = View.GONE
        } else {
            tv_my_clue_empty.visibility = View.VISIBLE
        }
    }

    /**
     * A dispatch confirmation or a clue-details event reloads the list with the current filters
     * and isPage false.
     */
    @Subscribe
    fun onEvent(msg: EventBusModel.DisPatchConfirmModel) {
        presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
    }

    @Subscribe
    fun onEvent(msg: EventBusModel.ClueDetailsModel) {
        presenter.getMyClueList(false, timeType, sortType, provinceCode, cityCode, regionCode)
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }
}
