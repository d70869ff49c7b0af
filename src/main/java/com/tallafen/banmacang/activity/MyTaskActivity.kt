/*
 * Shows a paged list of tasks or work orders, with sorting, keyword search, two tabs in task mode
 * and a right-side filter drawer. initData picks the mode from the intent, wires permission flags
 * into the list adapter and requests both the filter categories and page 1. The presenter results
 * come back through sucessSortData, sucessListData and sucessOption. In the drawer, the left list
 * holds categories (sortData), the right grid holds the options of the category at leftPosition,
 * and the bottom grid holds the picks kept in mapList/bottomList. Every list request reads the
 * shared fields sort, pageType, searchName, status, project_id, project_stage_id and page.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.MyTaskAdapter
import com.tallafen.banmacang.adapter.MyTaskLeftAdapter
import com.tallafen.banmacang.adapter.MyTaskRighBottomAdapter
import com.tallafen.banmacang.adapter.MyTaskRightAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.EngineSortBean
import com.tallafen.banmacang.bean.EngineSortData
import com.tallafen.banmacang.bean.EngineSortPostBean
import com.tallafen.banmacang.bean.EngineSortTypeData
import com.tallafen.banmacang.bean.MyTaskBean
import com.tallafen.banmacang.bean.MyTaskX
import com.tallafen.banmacang.bean.TaskOptionPostBean
import com.tallafen.banmacang.contract.MyTaskContract
import com.tallafen.banmacang.presenter.MyTaskPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.widget.DefaultDividerItem
import com.tallafen.banmacang.widget.SortPopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

/**
 * Implements SpringView.OnFreshListener so that pulling the list down calls onRefresh and pulling
 * it up calls onLoadmore.
 */
class MyTaskActivity : BaseActivity<MyTaskContract.MyTaskPresenter>(), MyTaskContract.MyTaskView<MyTaskContract.MyTaskPresenter>, SpringView.OnFreshListener{

    /**
     * Besides the two intent values, tab selection in task mode sets this to 2 for the second tab
     * and back to 0 for the first. It is sent as a string with every myTask request and inside
     * TaskOptionPostBean.
     */
    private var pageType = 0 // 0:我的任务 1：我的工单

    private val mLeftAdapter by lazy { MyTaskLeftAdapter(this) }
    private val mRightAdapter by lazy { MyTaskRightAdapter(this) }
    private val mRightBottomAdapter by lazy { MyTaskRighBottomAdapter(this) }
    private val sorPopWindow by lazy { SortPopWindow(this) }
    private val mAdapter by lazy { MyTaskAdapter(this) }
    private val sortData = ArrayList<EngineSortData>()
    /**
     * Keyed by category name, so each category holds at most one picked option. Replacing an
     * existing key keeps its original position in this LinkedHashMap, so chips stay in the order
     * their categories were first picked.
     */
    private val mapList = linkedMapOf<String,EngineSortTypeData>()
    /**
     * Rebuilt from mapList values after each pick and fed to the bottom chip grid; tv_sure reads
     * it to build the filters.
     */
    private val bottomList = arrayListOf<EngineSortTypeData>()
    /**
     * The sort popup sets "" for index 0 and restores this default for index 1.
     */
    private var sort: String? = "-ctime"
    private var status: String? = null
    private var searchName: String? = null
    /**
     * Index into sortData of the category whose options the right grid currently shows.
     */
    private var leftPosition = 0
    /**
     * Set to 1 by onRefresh and advanced by onLoadmore. sucessListData compares it with 1 to
     * choose the update flag.
     */
    private var page = 1
    private var hasNext = false
    private var listData : List<MyTaskX>? = null
    private var project_id : String? = null
    private var project_stage_id: String? = null
    /**
     * Sent as the first EngineSortPostBean argument: 0 in task mode, and set to 1 before the
     * request in work-order mode.
     */
    private  var origin = 0
    /**
     * Stored when a row action fires so that sucessOption can choose the matching toast.
     */
    private var optionType = 0 // 0:开工 1：完工

    /** 初始化view */
    override fun initView() {
        // FOLLOW type with this activity as listener routes pull gestures to onRefresh and
        // onLoadmore.
        findViewById<SpringView>(R.id.sv).apply {
            header = DefaultHeader(this@MyTaskActivity)
            footer = DefaultFooter(this@MyTaskActivity)
            type = SpringView.Type.FOLLOW
            listener = this@MyTaskActivity
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@MyTaskActivity)
            adapter = mAdapter
        }
        // Adds a 12dp gap in colour #f4f4f4 between task rows.
        findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(
            DefaultDividerItem(
                this,
                0,
                DisplayUtils.dp2px(this, 12f),
                Color.parseColor("#f4f4f4"),
                true
            )
        )
        findViewById<RecyclerView>(R.id.rv_left_list).apply {
            layoutManager = LinearLayoutManager(this@MyTaskActivity)
            adapter = mLeftAdapter
        }
        findViewById<RecyclerView>(R.id.rv_right_list).apply {
            // The category options and the picked chips both lay out in three-column grids.
            layoutManager = GridLayoutManager(this@MyTaskActivity, 3)
            adapter = mRightAdapter
        }
        findViewById<RecyclerView>(R.id.rv_right_bottom_list).apply {
            layoutManager = GridLayoutManager(this@MyTaskActivity, 3)
            adapter = mRightBottomAdapter
        }
        // The drawer width is the screen width minus 35dp. For example, on a 1080 px screen where
        // dp2px gives 105 for 35dp, the drawer is 975 px wide.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        val param = findViewById<ConstraintLayout>(R.id.cl_left_drawer).layoutParams
        param.width = screenWidth - DisplayUtils.dp2px(this, 35f)
        findViewById<ConstraintLayout>(R.id.cl_left_drawer).layoutParams = param
    }

    /** 初始化数据 */
    override fun initData() {
        // Missing extra falls back to 0, task mode.
        pageType =  intent.getIntExtra("KEY", 0)
        presenter = MyTaskPresenter(this@MyTaskActivity)
        if (pageType == 0){
            // Copies the nine permission flags into the adapter. The callback is set before
            // check("我的任务") is called.
            ApplicationPermissionUtils.setMyTask {
                    isStart, isFinish, isDistributeDetails, isResponDetails,
                    isWriteFllow, isDistribute, isDistributeWrite, isDistributeStart, isDistributeFinish ->
                mAdapter.isStart = isStart
                mAdapter.isFinish = isFinish
                mAdapter.isDistributeDetails = isDistributeDetails
                mAdapter.isResponsDetails = isResponDetails
                mAdapter.isWriteFlllow = isWriteFllow
                mAdapter.isDistribute = isDistribute
                mAdapter.isDistributeWrite = isDistributeWrite
                mAdapter.isDistributeStart = isDistributeStart
                mAdapter.isDistributeFinish = isDistributeFinish
            }
            ApplicationPermissionUtils.check("我的任务")
            findViewById<TextView>(R.id.tv_people_title).text = getString(R.string.my_task)
            // Only task mode gets tabs; work-order mode hides the TabLayout instead.
            val tabTitle = arrayOf("我负责的", "我分解的")
            for (i in tabTitle.indices) {
                findViewById<TabLayout>(R.id.tab).addTab(findViewById<TabLayout>(R.id.tab).newTab().setText(tabTitle[i]))
            }
            // Task mode asks for only the status and project-name categories.
            presenter.engineSort(EngineSortPostBean(origin, listOf("status", "project_name")))
        }else{
            ApplicationPermissionUtils.myWorkOrderBack = {
                    isStart, isFinish, isResponDetails,
                    isWriteFllow ->
                mAdapter.isStart = isStart
                mAdapter.isFinish = isFinish
                mAdapter.isWriteFlllow = isWriteFllow
                mAdapter.isResponsDetails = isResponDetails
            }
            ApplicationPermissionUtils.check("我的工单")
            findViewById<TextView>(R.id.tv_people_title).text = getString(R.string.my_work_order)
            findViewById<TabLayout>(R.id.tab).visibility = View.GONE
            // origin must be 1 before the request below so that the work-order category call
            // carries it; the extra project_stage category is requested only here.
            origin = 1
            presenter.engineSort(EngineSortPostBean(origin, listOf("status", "project_name","project_stage")))
        }
        // The first load passes null for project_id, which is still null at this point; later
        // loads go through onRefresh or onLoadmore.
        presenter.myTask(sort, pageType.toString(), searchName, status, null, project_stage_id,page)
        mAdapter.pageType = pageType
    }

    override fun sucessListData(myTaskBean: MyTaskBean?) {
        // A missing has_next counts as false, so onLoadmore then only shows the no-more-data
        // toast.
        hasNext = myTaskBean?.data?.has_next?: false
        listData = myTaskBean?.data?.list
        // The second argument is true only while page is 1, that is, after a refresh or the first
        // load.
        mAdapter.update(myTaskBean?.data?.list, page == 1)
        // The empty label follows the adapter's total count after the update, not just this
        // response's list.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount != 0) View.INVISIBLE else View.VISIBLE
    }

    /** 初始化监听 */
    override fun initListener() {
        super.initListener()
        // The sort popup is shown centred over the title bar.
        findViewById<ImageView>(R.id.iv_people_sort).setOnClickListener {
            sorPopWindow.showAtLocation(findViewById<View>(R.id.ic_title), Gravity.CENTER,0,0)
        }
        findViewById<ImageView>(R.id.iv_people_search).setOnClickListener {
            // Only an OK result from the search screen counts; its SEARCH_KEY extra replaces
            // searchName and the list reloads from page 1.
            addDisposable(avoidOnResult
                .startForResult(Intent(this, MyTaskSearchActivity::class.java))
                .filter {
                    it.resultCode == Activity.RESULT_OK
                }
                .subscribe {
                    searchName = it.data.getStringExtra("SEARCH_KEY")
                    onRefresh()
                })

        }
        findViewById<ImageView>(R.id.iv_people_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_people_add).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.RIGHT)
        }
        // Indexes other than 0 and 1 leave sort unchanged but still trigger a reload.
        sorPopWindow.sortPopCallBack{
            when(it){
                0->{
                    sort = ""
                }
                1->{
                    sort = "-ctime"
                }
            }
            onRefresh()
        }

        findViewById<ImageView>(R.id.iv_people_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_people_add).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.RIGHT)
        }
        // Row actions by type: 0 and 1 ask for confirmation and then send optionTask with that
        // type; 2 opens staff selection; 3 opens the follow-up form. Types 2 and 3 reload the list
        // only after an OK result.
        mAdapter.taskCallBack { type, taskX ->
            optionType = type
            when(type){
                0->{
                    DialogUtils.showBlueBtnDialog(this, getString(R.string.start_work), getString(R.string.sure_this_task_had_worked)) {
                        presenter.optionTask(TaskOptionPostBean(
                            taskX.mission_id, taskX.project_id, taskX.project_stage_id,
                            taskX.construction_process_id,taskX.worker,type,pageType))
                    }
                }
                1->{
                    DialogUtils.showBlueBtnDialog(this, getString(R.string.finish_work), getString(R.string.sure_this_task_had_finish)) {
                        presenter.optionTask(TaskOptionPostBean(
                            taskX.mission_id, taskX.project_id, taskX.project_stage_id,
                            taskX.construction_process_id,taskX.worker,type,pageType))
                    }
                }
                2->{
                    addDisposable(avoidOnResult
                        .startForResult(NewSelectStaffActivity.intentActivity(this, taskX, pageType))
                        .filter {
                            it.resultCode == Activity.RESULT_OK
                        }
                        .subscribe {
                            onRefresh()
                        })
                }
                3->{
                    // In work-order mode (pageType 1) the form gets the process id and name and
                    // the final argument 2. Otherwise those are null and the final argument is 1.
                    addDisposable(avoidOnResult
                        .startForResult(
                            WriteFollwActivity.engineIntent(
                            this,
                            taskX.project_id,
                            if (pageType == 1) taskX.construction_process_id else null,
                            taskX.project_stage_id,
                            taskX.project_stage,
                            if (pageType == 1) taskX.process_name else null,
                            if (pageType == 1) 2 else 1
                        ))
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }
                        .subscribe { onRefresh()   })
                }
            }
        }
        // Switching category only redraws the right grid; picks in mapList are kept.
        mLeftAdapter.leftClickBack {
            leftPosition = it
            mRightAdapter.update(sortData[it].type_data, true)
        }
        // Reset highlights the first category, clears every option flag and all picks and redraws
        // all three lists. The request filters keep their values until tv_sure is pressed.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            leftPosition = 0
            sortData.forEach { it.isSelect = false }
            sortData[0].isSelect = true
            for (i in sortData){
                for (j in i.type_data){
                    j.isSelect = false
                }
            }
            bottomList.clear()
            mapList.clear()
            mLeftAdapter.update(sortData, true)
            mRightAdapter.update(sortData[0].type_data, true)
            mRightBottomAdapter.update(bottomList, true)
        }
        // With no picks, all three filters are cleared. Otherwise all three are cleared and then
        // set from the categories present in bottomList.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            if (bottomList.isEmpty()){
                status = null
                project_stage_id = null
                project_id = null
            }else{
                status = null
                project_stage_id = null
                project_id = null
                for (i in bottomList){
                    // Matching is on the category name stored at pick time. Since mapList keeps
                    // one pick per category, each filter is set by at most one chip, and a name
                    // outside these three sets nothing.
                    when(i.targetName){
                        "工程名称"->{
                            project_id = i.id
                        }
                        "工程阶段"->{
                            project_stage_id = i.id
                        }
                        "状态" ->{
                            status = i.id
                        }
                    }
                }
            }
            onRefresh()
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.RIGHT)
        }
        // Selection state is read from the bean's isSelect flag. A selected option records its
        // category index, grid position and category name and replaces any earlier pick for that
        // category. For example, picking two options in 状态 leaves a single 状态 chip for the second
        // one.
        mRightAdapter.rightClickBack { position, bean ->
            if (bean?.isSelect == true){
                bean.run {
                    onePosition = leftPosition
                    twoPosition = position
                    targetName = sortData[leftPosition].name
                    if (mapList.containsKey(sortData[leftPosition].name)){
                        mapList.put(sortData[leftPosition].name, bean)
                    }else{
                        mapList.put(sortData[leftPosition].name, bean)
                    }
                }
                bottomList.clear()
                mapList.forEach {
                    bottomList.add(it.value)
                }
                mRightBottomAdapter.update(bottomList, true)
            }else{
                // Unselecting removes the bean from bottomList and drops its category key from
                // mapList.
                bottomList.remove(bean)
                mapList.remove(bean?.targetName)
                mRightBottomAdapter.update(bottomList, true)
            }
        }
        // Clearing a chip unselects the item it was picked from.
        mRightBottomAdapter.bottomCallBack { position, bean ->
            bottomList.remove(bean)
            mapList.remove(bean?.targetName)
            mRightBottomAdapter.update(bottomList, true)
            bean?.isSelect = false
            // The right grid is redrawn only if the chip's category is the one on screen; other
            // categories show the cleared flag the next time they are opened from the left list.
            if (bean?.targetName == sortData[leftPosition].name){
                mRightAdapter.update(sortData[leftPosition].type_data, true)
            }
        }

        // Tab 0 sets pageType 0 and tab 1 sets 2. The category request for tab 0 uses origin,
        // while the other tab passes pageType (2) as its first argument and adds project_stage.
        // Drawer filters and the search keyword carry over into the reload.
        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                pageType = if (tab?.position != 0) {
                    2
                } else {
                    0
                }
                mAdapter.pageType = pageType
                mAdapter.tabPosition = tab?.position?:0
                if (tab?.position == 0){
                    presenter.engineSort(EngineSortPostBean(origin, listOf("status", "project_name")))
                }else{
                    presenter.engineSort(EngineSortPostBean(pageType, listOf("status", "project_name", "project_stage")))
                }
                onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Types 0 and 1 get their own toast. Any stored optionType triggers the reload.
     */
    override fun sucessOption() {
        when(optionType){
            0->{
                showToast(getString(R.string.had_start_worked))
            }
            1->{
                showToast(getString(R.string.had_finish_worked))
            }
        }
        onRefresh()
    }

    /**
     * Categories are rebuilt in the fixed order 状态, 工程名称, 工程阶段 whatever the response order, and
     * entries with other names are dropped. Status entries are flagged selected so that the first
     * left row matches leftPosition 0.
     */
    override fun sucessSortData(engineSortBean: EngineSortBean?) {
        sortData.clear()
        engineSortBean?.data?.filter { it.name== "状态" }?.forEach {sortItemBean ->
            sortItemBean.isSelect = true
            sortData.add(sortItemBean)
        }
        engineSortBean?.data?.filter { it.name== "工程名称" }?.forEach {sortItemBean ->
            sortData.add(sortItemBean)
        }
        engineSortBean?.data?.filter { it.name== "工程阶段" }?.forEach {sortItemBean ->
            sortData.add(sortItemBean)
        }
        leftPosition = 0
        mLeftAdapter.update(sortData, true)
        mRightAdapter.update(sortData[0].type_data, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_task
    }

    /**
     * Every refresh restarts at page 1 with the current filters. The SpringView animation is ended
     * right away instead of waiting for the response.
     */
    override fun onRefresh() {
        page = 1
        presenter.myTask(sort, pageType.toString(), searchName, status, project_id, project_stage_id, page)
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    /**
     * page is advanced before hasNext is checked. For example, after page 1 with has_next true, a
     * pull requests page 2, and sucessListData then passes false as the update flag.
     */
    override fun onLoadmore() {
        page++
        if (hasNext){
            presenter.myTask(sort, pageType.toString(), searchName, status,project_id, project_stage_id, page)
        }else{
            showToast(getString(R.string.no_more_data))
        }
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

}
