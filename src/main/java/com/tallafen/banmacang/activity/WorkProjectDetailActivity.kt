/*
 * Shows a cost-template detail screen. It reads ids and a mode flag from the launching Intent,
 * asks the presenter for the detail, and on each reply refreshes the price, days and item totals;
 * on the first reply it also builds one WorkProDetailFragment tab per space name. The bottom tab
 * listener records the selected page in position, which later chooses the fragment that receives
 * edits and refresh or load-more calls. Edits returned from EditProjectActivity adjust the totals
 * locally and are collected in postEditData, which the confirm button passes to FillFeesActivity.
 * An EventBus WorkProjUseModel event closes the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.ProcessListPostBean
import com.tallafen.banmacang.bean.WorkProjDetailBean
import com.tallafen.banmacang.contract.WorkProjectDetailContract
import com.tallafen.banmacang.fragment.WorkProDetailFragment
import com.tallafen.banmacang.presenter.WorkProjectDetailPresenter
import com.tallafen.banmacang.utils.FontUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.MyViewPager
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.tallafen.banmacang.widget.scroll.MyScrollView
import com.tallafen.banmacang.widget.scroll.OnScrollFixedListener
import org.greenrobot.eventbus.Subscribe

class WorkProjectDetailActivity :
    BaseTitleActivity<WorkProjectDetailContract.WorkProjectDetailPresenter>(),
    WorkProjectDetailContract.WorkProjectDetailView<WorkProjectDetailContract.WorkProjectDetailPresenter>, SpringView.OnFreshListener {
    /**
     * Returns the mode read from the "KEY" extra: 0 for plain detail, any other value for confirm
     * mode.
     */
    fun getType(): Int {
        return type
    }

    /**
     * Returns the index of the tab last selected in the bottom TabLayout, or 0 before any
     * selection.
     */
    fun getPosition(): Int {
        return position
    }

    fun getWorkModeId(): String {
        return workModeId
    }

    /**
     * Written only by the bottom tab listener; it is used to index fragments in edit results and
     * in refresh and load-more calls.
     */
    private var position = 0
    private var type = 0
    private lateinit var workModeId: String
    private lateinit var projectId: String
    /**
     * Stays false until the first sucess call ends, so the tabs, adapter and listeners are set up
     * once even though onRefresh asks the presenter again.
     */
    private var isFirst = false
    private val titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Edits waiting to be submitted, with at most one entry per project_process_id.
     */
    private val postEditData: MutableList<ProcessListPostBean> = ArrayList()
    private var processListPostBean: ProcessListPostBean? = null
    private var projectData: WorkProjDetailBean? = null
    override fun sucess(workProjDetailBean: WorkProjDetailBean?) {
        projectData = workProjDetailBean
        val spaceNameList = workProjDetailBean?.data?.space_name_list
        // For example, a total_duration of "12" becomes 12.0 and is shown as "12.0天".
        totalDuration = (workProjDetailBean?.data?.total_duration ?: "0.0").toDouble()
        totalPrice =
            StringUtil.formatMoneyString(workProjDetailBean?.data?.total_price).toDouble()
        totalProcess = (workProjDetailBean?.data?.project_process_num ?: "0.0").toDouble()
        (findViewById<View>(R.id.tv_money) as TextView).text = "¥$totalPrice"
        (findViewById<View>(R.id.tv_all_days) as TextView).text = "${totalDuration}天"
        (findViewById<View>(R.id.tv_all_count) as TextView).text = "${totalProcess}项"
        // Only the first reply builds tabs. Later replies from refresh update the totals only, so
        // the set of tabs does not change after that.
        if (!isFirst) {
            if (spaceNameList != null) {
                for (s in spaceNameList) {
                    // Fragments and titles are added in the same order, so title i labels fragment
                    // i.
                    fragments.add(WorkProDetailFragment(findViewById<View>(R.id.viewpager) as MyViewPager))
                    titles.add(s)
                }
            }
            (findViewById<View>(R.id.viewpager) as MyViewPager).adapter =
                FragmentListAdapter(supportFragmentManager, fragments, titles)
            (findViewById<View>(R.id.viewpager) as MyViewPager).offscreenPageLimit = 1
            (findViewById<View>(R.id.viewpager) as MyViewPager).setScrollble(true)
            (findViewById<View>(R.id.viewpager) as MyViewPager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Passes each newly selected page index to the pager's resetHeight.
                override fun onPageSelected(position: Int) {
                    (findViewById<View>(R.id.viewpager) as MyViewPager).resetHeight(
                        position
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            (findViewById<View>(R.id.tab_bottom) as TabLayout).setupWithViewPager(findViewById<View>(R.id.viewpager) as MyViewPager)
            (findViewById<View>(R.id.tab_top) as TabLayout).setupWithViewPager(findViewById<View>(R.id.viewpager) as MyViewPager)
            (findViewById<View>(R.id.tab_bottom) as TabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // The tab is assumed to be non-null. The stored index decides which fragment later
                // receives upListData and the refresh callbacks.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    position = tab?.position!!
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        // Set after setup so that any later reply skips the tab-building block.
        isFirst = true
    }

    private var totalDuration = 0.0 //总天数
    private var totalProcess = 0.0 //总进程
    private var totalPrice = 0.0 //总价格
    /**
     * A missing "id" or "WORK_MODE_ID" extra becomes an empty string, and a missing "KEY" becomes
     * 0. The detail request uses workModeId. projectId is only forwarded to FillFeesActivity.
     */
    override fun initView() {
        projectId = if (intent.getStringExtra("id") == null) "" else intent.getStringExtra("id")!!
        workModeId =
            if (intent.getStringExtra("WORK_MODE_ID") == null) "" else intent.getStringExtra("WORK_MODE_ID")!!
        type = intent.getIntExtra("KEY", 0)
        setTypeFace(findViewById<View>(R.id.tv_money) as TextView)
        if (type == 0) {
            setHeadTitle(getString(R.string.work_proj_detail))
        } else {
            setHeadTitle(getString(R.string.sure_proj))
            (findViewById<View>(R.id.tv_sure) as TextView).visibility = View.VISIBLE
        }
        (findViewById<View>(R.id.sv) as SpringView).setHeader(DefaultHeader(this))
        (findViewById<View>(R.id.sv) as SpringView).setFooter(DefaultFooter(this))
        (findViewById<View>(R.id.sv) as SpringView).type = SpringView.Type.FOLLOW
        (findViewById<View>(R.id.sv) as SpringView).setListener(this)
        // The presenter must exist before the first request and before onRefresh can call it.
        presenter = WorkProjectDetailPresenter(this)
        presenter.workProjDetail(workModeId)
    }

    override fun initData() {}
    /**
     * The top TabLayout is shown or hidden on the scroll view's fixed callbacks, so a tab bar
     * stays visible once the header scrolls past.
     */
    override fun initListener() {
        super.initListener()
        (findViewById<View>(R.id.scroll) as MyScrollView).setOnScrollFixedListener(object :
            OnScrollFixedListener {
            override fun scrollFixedShow() {
                (findViewById<View>(R.id.tab_top) as TabLayout).visibility = View.VISIBLE
            }

            override fun scrollFixedHide() {
                (findViewById<View>(R.id.tab_top) as TabLayout).visibility = View.GONE
            }
        })
        (findViewById<View>(R.id.tv_sure) as TextView).setOnClickListener {
            // Sends every collected edit together with the locally adjusted price as a string.
            FillFeesActivity.intentActivity(
                this@WorkProjectDetailActivity,
                postEditData,
                totalPrice.toString(),
                projectId,
                projectData?.data?.code,
                workModeId
            )
        }
    }

    /**
     * Starts EditProjectActivity for a result and keeps only RESULT_OK replies, reading the edited
     * item from the "DATA" extra. mData[0] is treated as the item before the edit, so mData must
     * not be empty. An item that is not deleted is written back into the fragment at the current
     * position. The totals are then recalculated and the edit is recorded for submission. The
     * subscription is registered through addDisposable.
     */
    fun intentEditActivity(processPosition: Int?, mData: ArrayList<ProcessListPostBean>, spaceName: String?) {
        addDisposable(
            getAvoidOnResult()
                .startForResult(
                    EditProjectActivity.intentActivity(
                        this@WorkProjectDetailActivity,
                        mData,
                        processPosition,
                        spaceName
                    )
                )
                .filter { result -> result.resultCode == RESULT_OK }
                .subscribe { info ->
                    val editData = info.data.getSerializableExtra("DATA") as ProcessListPostBean?
                    if (!editData?.is_delete!!) {
                        //编辑 更新item位置
                        (fragments[position] as WorkProDetailFragment)
                            .upListData(processPosition, editData)
                    }
                    //顶部数量 更新
                    countTopNum(editData!!, mData[0])
                    //提交模块 数据更新
                    if (editData != null) {
                        // For example, editing process A twice keeps only the second edit of A.
                        // Editing B afterwards appends it, which gives a size of 2.
                        if (postEditData.size > 0) {
                            if (postEditData.size >= 0) {
                                // An entry with the same project_process_id is replaced. Any
                                // other edit is appended.
                                val index = postEditData.indexOfFirst { it.project_process_id == editData.project_process_id }
                                if (index >= 0) {
                                    postEditData[index] = editData
                                } else {
                                    postEditData.add(editData)
                                }
                            }
                        } else {
                            postEditData.add(editData)
                        }
                    }
                }
        )
    }

    /**
     * 顶部数量 更新
     */
    private fun countTopNum(
        editData: ProcessListPostBean,
        processListPostBean: ProcessListPostBean?
    ) {
        // The old item's cost × unit count and its duration are removed first. The new item's
        // values are added back unless it is deleted, and a deletion also lowers the item count by
        // one. For example, with a total of 1000 over 10 days, an old item of 100×2 taking 3 days
        // and a new item of 120×2 taking 4 days, the result is 1000−200+240 = 1040 and 10−3+4 =
        // 11.
        val mPrice = StringUtil.checkStringBlankDouble(processListPostBean?.cost)
        val mCount = StringUtil.checkStringBlankDouble(processListPostBean?.project_unit_num)
        val mProcess = StringUtil.checkStringBlankDouble(processListPostBean?.project_duration)
        val mEditPrice = StringUtil.checkStringBlankDouble(editData!!.cost)
        val mEditCount = StringUtil.checkStringBlankDouble(editData.project_unit_num)
        val mEditProcess = StringUtil.checkStringBlankDouble(editData.project_duration)
        totalPrice -= mPrice * mCount
        totalDuration -= mProcess
        if (editData.is_delete!!) {
            totalProcess--
        } else {
            totalPrice += mEditPrice * mEditCount
            totalDuration += mEditProcess
        }
        (findViewById<View>(R.id.tv_money) as TextView).text = "¥$totalPrice"
        (findViewById<View>(R.id.tv_money) as TextView).typeface =
            FontUtil.getFontMontserratregular(this)
        (findViewById<View>(R.id.tv_all_days) as TextView).text = "${totalDuration}天"
        (findViewById<View>(R.id.tv_all_count) as TextView).text = "${totalProcess}项"
    }

    override fun setContentView(): Int {
        return R.layout.activity_work_project_detail
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    /**
     * Closes this screen whenever a WorkProjUseModel event is posted.
     */
    @Subscribe
    fun onEvent(msg: EventBusModel.WorkProjUseModel) {
        finish()
    }

    private var freshCallBack: FreshCallBack? = null

    /**
     * A fragment supplies this through getFreshCallBack to receive the pull gestures handled by
     * the outer SpringView.
     */
    interface FreshCallBack {
        fun onRefresh()
        fun onLoadmore()
    }

    /**
     * Reloads the header detail and forwards the refresh to the current fragment. getOrNull and
     * the safe cast make the forwarding do nothing before any tabs exist. The spring is finished
     * straight away and does not wait for the network.
     */
    override fun onRefresh() {
        presenter.workProjDetail(workModeId)
        freshCallBack = (fragments.getOrNull(position) as? WorkProDetailFragment)?.getFreshCallBack()
        if (freshCallBack != null) {
            freshCallBack!!.onRefresh()
        }
        (findViewById<View>(R.id.sv) as SpringView).onFinishFreshAndLoad()
    }

    /**
     * Unlike onRefresh, this does not reload the header. It only forwards to the current fragment.
     */
    override fun onLoadmore() {
        freshCallBack = (fragments.getOrNull(position) as? WorkProDetailFragment)?.getFreshCallBack()
        if (freshCallBack != null) {
            freshCallBack!!.onLoadmore()
        }
        (findViewById<View>(R.id.sv) as SpringView).onFinishFreshAndLoad()
    }

    /**
     * Stores the given item in processListPostBean.
     */
    fun waitOptionProcessItemData(processListPostBean: ProcessListPostBean) {
        this.processListPostBean = processListPostBean
    }

    companion object {
        /**
         * @param context
         * @param projectId   屋内造价报价单id
         * @param workModeId  屋内造价费用模板id
         * @param type        非0时显示确认按钮
         */
        fun intentActivity(context: Context?, projectId: String?, workModeId: String?,
                           type: Int = 0) {
            // A null context starts nothing. The extra keys must match those read in initView, and
            // type defaults to 0, which opens plain detail mode.
            context?.startActivity(
                Intent(context, WorkProjectDetailActivity::class.java).putExtra("id", projectId)
                    .putExtra("WORK_MODE_ID", workModeId).putExtra("KEY", type)
            )
        }
    }
}
