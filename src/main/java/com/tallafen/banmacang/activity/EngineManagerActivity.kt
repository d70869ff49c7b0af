/*
 * Shows a paged list of engineering projects in one of two modes, chosen by the "KEY" extra: 0 for
 * the full list and 1 for the user's own projects. initData creates the presenter and asks it for
 * both the filter categories and the first page, and its results come back through sucessSortData
 * and sucessListData. Filters are picked in a right-hand drawer: a left list of categories, a grid
 * of that category's options, and a bottom grid of chosen options. mapList holds the chosen
 * options, and bottomList mirrors it. The filters reach the request only when the confirm button
 * copies them into status and project_manager_name, and every refresh path restarts at page 1 with
 * the current search text, filters and sort.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.EngineManagerAdapter
import com.tallafen.banmacang.adapter.MyTaskLeftAdapter
import com.tallafen.banmacang.adapter.MyTaskRighBottomAdapter
import com.tallafen.banmacang.adapter.MyTaskRightAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.EngineListBean
import com.tallafen.banmacang.bean.EngineListX
import com.tallafen.banmacang.bean.EngineSortBean
import com.tallafen.banmacang.bean.EngineSortData
import com.tallafen.banmacang.bean.EngineSortPostBean
import com.tallafen.banmacang.bean.EngineSortTypeData
import com.tallafen.banmacang.contract.EngineManagerContract
import com.tallafen.banmacang.presenter.EngineManagerPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.widget.SortPopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

/**
 * Implements the presenter's view callbacks (sucessListData, suncessOption, sucessSortData) and
 * SpringView's onRefresh and onLoadmore, which the pull-to-refresh container calls.
 */
class EngineManagerActivity : BaseActivity<EngineManagerContract.EngineManagerPresenter>(),
    EngineManagerContract.EngineManagerView<EngineManagerContract.EngineManagerPresenter>,
    SpringView.OnFreshListener {
    /**
     * 单据类型 0:工程列表 1:我的工程
     */
    private var pageType: Int = 0
    /**
     * The applied status filter id; null means no status filter, and only the confirm button sets
     * it from a selection.
     */
    private var status: String? = null
    private var listData: List<EngineListX>? = null
    /**
     * has_next from the latest list response, which decides whether onLoadmore asks for another
     * page.
     */
    private var hasNext = false
    private val mLeftAdapter: MyTaskLeftAdapter by lazy { MyTaskLeftAdapter(this) }
    private val mRightAdapter: MyTaskRightAdapter by lazy { MyTaskRightAdapter(this) }
    private val mRightBottomAdapter: MyTaskRighBottomAdapter by lazy { MyTaskRighBottomAdapter(this) }
    private val mAdapter by lazy { EngineManagerAdapter(this) }
    /**
     * Index into sortData of the category whose options are showing in the right grid.
     */
    private var leftPosition: Int = 0
    private var rightPosition: Int = 0
    private val sorPopWindow by lazy { SortPopWindow(this) }
    /**
     * Page numbers start at 1, and a response for page 1 replaces the list instead of adding to
     * it.
     */
    private var page = 1
    private var searchName = ""
    /**
     * Filter categories in display order, filled by sucessSortData; the "状态" category comes first
     * when the server returns it.
     */
    private val sortData = arrayListOf<EngineSortData>()
    /**
     * Keyed by category name, so at most one option per category is selected; bottomList is
     * rebuilt from its values.
     */
    private val mapList = mutableMapOf<String, EngineSortTypeData>()
    private val bottomList = mutableListOf<EngineSortTypeData>()
    private var project_manager_name: String = ""
    /**
     * The sort popup's choice 0 sets this to "" and choice 1 sets it back to this "-ctime"
     * default.
     */
    private var sort = "-ctime"
    override fun initView() {

        findViewById<SpringView>(R.id.sv).run {
            setHeader(DefaultHeader(this@EngineManagerActivity))
            setFooter(DefaultFooter(this@EngineManagerActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@EngineManagerActivity)
        }

        findViewById<RecyclerView>(R.id.rv_left_list).run {
            adapter = mLeftAdapter
            layoutManager = LinearLayoutManager(this@EngineManagerActivity)
        }
        findViewById<RecyclerView>(R.id.rv_right_list).run {
            adapter = mRightAdapter
            layoutManager = GridLayoutManager(this@EngineManagerActivity, 3)
        }

        findViewById<RecyclerView>(R.id.rv_right_bottom_list).run {
            adapter = mRightBottomAdapter
            layoutManager = GridLayoutManager(this@EngineManagerActivity, 3)
        }

        findViewById<RecyclerView>(R.id.rv_list).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@EngineManagerActivity)
        }

        // The drawer width is the screen width minus 35dp, e.g. 1080px at density 3 gives 1080 -
        // 105 = 975px.
        val dm = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(dm)

        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        val params = findViewById<ConstraintLayout>(R.id.cl_left_drawer).layoutParams
        params.width = screenWidth - DisplayUtils.dp2px(this, 35f)

        findViewById<ConstraintLayout>(R.id.cl_left_drawer).layoutParams = params

    }

    override fun initData() {
        // Set by intentActivity; a missing extra falls back to the full project list.
        pageType = intent.getIntExtra("KEY", 0)
        // The presenter must exist before the engineSort and engineList calls below.
        presenter = EngineManagerPresenter(this)
        if (pageType == 1) {
            findViewById<TextView>(R.id.tv_people_title).text = getString(R.string.my_engine)
            // The flags that decide which item actions the adapter offers arrive through this
            // callback, registered before check is called with this page's name.
            ApplicationPermissionUtils.setMyEngineBack { start, finish, details, writeFllow, checkLook ->
                mAdapter.isStart = start
                mAdapter.isFinish = finish
                mAdapter.isDetails = details
                mAdapter.isWriteFlllow = writeFllow
                mAdapter.isCheckLook = checkLook
            }
            ApplicationPermissionUtils.check("我的工程")
            // The own-projects mode asks only for the status category, while the full list also
            // asks for project_manager.
            presenter.engineSort(EngineSortPostBean(null, listOf("status")))
        } else {

            findViewById<TextView>(R.id.tv_people_title).text = getString(R.string.engine_list)
            ApplicationPermissionUtils.setEngineBack { details, add ->
                mAdapter.isDetails = details
            }
            ApplicationPermissionUtils.check("工程列表")
            presenter.engineSort(
                EngineSortPostBean(
                    null, listOf("status", "project_manager")
                )
            )
        }
        // The first request uses an empty search, no filters and the default "-ctime" sort.
        presenter.engineList(page, searchName, pageType, project_manager_name, status, sort)
        mAdapter.type = pageType
    }


    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_people_sort).setOnClickListener {

            sorPopWindow.showAtLocation(
                findViewById<View>(R.id.ic_title), Gravity.CENTER, 0, 0
            )
        }
        findViewById<ImageView>(R.id.iv_people_search).setOnClickListener {

            // addDisposable holds the subscription; only RESULT_OK results pass, a missing
            // SEARCH_KEY becomes "", and the list restarts from page 1.
            addDisposable(
                getAvoidOnResult().startForResult(
                    Intent(
                        this@EngineManagerActivity, EngineSearchActivity::class.java
                    )
                ).filter { it.resultCode == Activity.RESULT_OK }
                    .subscribe { activityResultInfo ->
                        searchName =
                            activityResultInfo.data.getStringExtra("SEARCH_KEY")
                                ?: ""
                        onRefresh()
                    })
        }

        findViewById<ImageView>(R.id.iv_people_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_people_add).setOnClickListener {


            // Opens the filter drawer from the right edge.
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.RIGHT)

        }

        // Any value other than 0 or 1 leaves sort unchanged but still refreshes.
        sorPopWindow.sortPopCallBack {
            when (it) {
                0 -> {
                    sort = ""
                }
                1 -> {
                    sort = "-ctime"
                }
            }
            onRefresh()
        }

        // itemStatus is kept so suncessOption can choose its toast; only statuses "0" (start,
        // option 1) and "1" (finish, option 2) open a confirm dialog.
        mAdapter.optionCallBack { bean ->
            itemStatus = bean.status

            when (bean.status) {
                "0" -> {
                    DialogUtils.showBlueBtnDialog(
                        this,
                        getString(R.string.start_work),
                        getString(R.string.sure_this_engine_had_worked)
                    ) {
                        presenter.engineOption(bean.project_id, bean.construction_process_id, 1)
                    }

                }
                "1" -> {
                    DialogUtils.showBlueBtnDialog(
                        this,
                        getString(R.string.finish_work),
                        getString(R.string.sure_this_engine_had_finish)
                    ) {
                        presenter.engineOption(bean.project_id, bean.construction_process_id, 2)
                    }
                }
            }
        }


        // Remembers the clicked category and shows its options in the right grid.
        mLeftAdapter.leftClickBack {
            leftPosition = it
            mRightAdapter.update(sortData[it].type_data, true)
        }


        // Clears selections in the drawer only; status and project_manager_name keep their applied
        // values until confirm is pressed.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            leftPosition = 0
            sortData[0].run {
                sortData.forEach { it.isSelect = false }
                isSelect = true
            }
            sortData.forEach { filteredList ->
                filteredList.type_data?.forEach {
                    it.isSelect = false
                }
            }
            bottomList.clear()
            mapList.clear()

            mLeftAdapter.update(sortData, true)
            mRightAdapter.update(sortData[0].type_data, true)
            mRightBottomAdapter.update(bottomList, true)

        }


        // Both filters are cleared first and then set from bottomList by each entry's category
        // name; e.g. one "状态" entry with id "1" gives status "1" and an empty
        // project_manager_name.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {

            if (bottomList.isEmpty()) {
                project_manager_name = ""
                status = null
            } else {
                // filters not present in the selection are cleared
                project_manager_name = ""
                status = null
                for (item in bottomList) {
                    when (item.targetName) {
                        "状态" -> {
                            status = item.id

                        }
                        "项目经理" -> {
                            project_manager_name = item.id
                        }
                    }
                }
            }

            onRefresh()
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.RIGHT)
        }


        // Stamps a newly selected option with its category and grid positions so the bottom grid
        // can deselect it later, and replaces any earlier pick in the same category through
        // mapList.
        mRightAdapter.rightClickBack { itemPosition, itemData ->

            if (itemData != null) {
                if (itemData.isSelect) {
                    itemData.onePosition = leftPosition
                    itemData.twoPosition = itemPosition
                    itemData.targetName = sortData[leftPosition].name
                    if (mapList.containsKey(sortData[leftPosition].name)) {
                        mapList[sortData[leftPosition].name] = itemData
                    } else {
                        mapList[sortData[leftPosition].name] = itemData
                    }

                    bottomList.clear()
                    mapList.entries.forEach {
                        bottomList.add(it.value)
                    }
                    mRightBottomAdapter.update(bottomList, true)
                } else {
                    // A deselected option leaves both bottomList and mapList.
                    bottomList.remove(itemData)
                    mapList.remove(itemData.targetName)
                    mRightBottomAdapter.update(bottomList, true)
                }
            } else {
                bottomList.remove<EngineSortTypeData?>(itemData)
                mapList.remove(itemData?.targetName)
                mRightBottomAdapter.update(bottomList, true)
            }

        }

        // Removing a chosen option also clears the selection flag on the matching option in
        // sortData, using the stored positions.
        mRightBottomAdapter.bottomCallBack { bottomPosition, itemData ->

            bottomList.remove(itemData)
            mapList.remove(itemData?.targetName)
            mRightBottomAdapter.update(bottomList, true)

            sortData[itemData?.onePosition!!].type_data!![itemData.twoPosition!!].isSelect = false

            // The right grid is redrawn only when it is showing the same category.
            if (itemData?.targetName == sortData[leftPosition].name) {
                mRightAdapter.update(sortData[leftPosition].type_data, true)
            }
        }
    }


    /**
     * Passes page == 1 as the update flag, so only the first page replaces the list.
     */
    override fun sucessListData(engineListBean: EngineListBean?) {
        hasNext = engineListBean?.data?.has_next ?: false
        listData = engineListBean?.data?.list
        mAdapter.update(listData, page == 1)
        // An empty list shows the empty view on a white background, and a non-empty one uses the
        // grey background.
        findViewById<TextView>(R.id.tv_empty).visibility =
            if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(
            if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4
        )
    }

    private var itemStatus: String? = null
    /**
     * Any status other than "0" gets the finish message; the list then reloads from page 1 so the
     * item shows its new status.
     */
    override fun suncessOption() {
        if (itemStatus == "0") {
            showToast(getString(R.string.start_sucess))
        } else {
            showToast(getString(R.string.had_finish))

        }
        onRefresh()
    }

    /**
     * The refresh indicator is finished as soon as the request is sent, not when the response
     * arrives.
     */
    override fun onRefresh() {
        page = 1
        presenter.engineList(page, searchName, pageType, project_manager_name, status, sort)
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    /**
     * A further page is requested only if the last response reported has_next; otherwise a
     * no-more-data toast is shown.
     */
    override fun onLoadmore() {
        page++
        if (hasNext) {
            presenter.engineList(page, searchName, pageType, project_manager_name, status, sort)
        } else {
            showToast(getString(R.string.no_more_data))
        }
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    /**
     * Adds "状态" categories first, marked selected, and then "项目经理" ones; other categories are
     * dropped, and sortData is appended to without being cleared.
     */
    override fun sucessSortData(engineSortBean: EngineSortBean?) {
        engineSortBean?.data?.filter { it.name == "状态" }?.forEach {
            it.isSelect = true
            sortData.add(it)
        }

        engineSortBean?.data?.filter { it.name == "项目经理" }?.forEach {
            sortData.add(it)
        }

        mLeftAdapter.update(sortData)
        // The right grid starts on the first category, matching leftPosition 0.
        if (sortData.isNotEmpty()) mRightAdapter.update(sortData[0].type_data)
    }


    override fun getLayoutId() = R.layout.activity_engine_manager

    companion object {
        /**
         * type is put under "KEY" for initData; 0 opens the full list and 1 opens the user's own
         * projects.
         */
        fun intentActivity(context: Context, type: Int = 0) {
            context.run {
                startActivity(
                    Intent(
                        this, EngineManagerActivity::class.java
                    )
                        .putExtra("KEY", type)
                )
            }
        }
    }
}
