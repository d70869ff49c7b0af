/*
 * Shows a construction plan screen for one project, construction code and process id. initData
 * reads these from the launch Intent and asks WorkPlanPresenter for the plan, and
 * workPlanDataSuccess fills a header with duration and start and end dates, then builds one
 * WPContentFragment page per plan stage. Two tab bars follow the same ViewPager, and the top one
 * is shown or hidden as the scroll view reports. getData returns the stage for a page index from
 * the same list the pages were built from.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.PlanData
import com.tallafen.banmacang.bean.WorkPlanModel
import com.tallafen.banmacang.contract.WorkPlanContract
import com.tallafen.banmacang.fragment.WPContentFragment
import com.tallafen.banmacang.presenter.WorkPlanPresenter
import com.tallafen.banmacang.utils.FontUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.scroll.OnScrollFixedListener
import kotlinx.android.synthetic.main.activity_work_plan.*

class WorkPlanActivity: BaseTitleActivity<WorkPlanContract.WorkPlanPresenter>(),
    WorkPlanContract.WorkPlanView<WorkPlanContract.WorkPlanPresenter>{
    companion object{
        /**
         * Each extra is written under the key that initData reads back. When context is null,
         * nothing is started.
         */
        fun intentActivity(context: Context?,projectId:String,relateConstructionCode:String,constructionProcessId:String){
            val intent = Intent(context, WorkPlanActivity::class.java)
            intent.putExtra("id",projectId)
            intent.putExtra("CONSTRUCTION_PROCESS_CODE",relateConstructionCode)
            intent.putExtra("CONSTRUCTION_PROCESS_ID",constructionProcessId)
            context?.startActivity(intent)
        }
    }
    // Set from the bottom tab bar each time a tab is selected.
    private var position = 0
    private val listFragments = mutableListOf<Fragment>()
    // These starting values are overwritten in initData, where a missing extra becomes an empty
    // string rather than staying at this value.
    private var projectId = "315"
    private var RELATE_CONSTRUCTION_CODE = "G2019070423078"
    private var CONSTRUCTION_PROCESS_ID = ""
    private var planDatas = listOf<PlanData>()
    private val titles = mutableListOf<String>()

    override fun initView() {
        setHeadTitle("施工计划")
        // Both bars are bound to one pager, so they show the same tabs and selection. Only the top
        // bar is toggled by scrolling.
        tab_bottom.setupWithViewPager(viewpager)
        tab_top.setupWithViewPager(viewpager)
        viewpager.setScrollble(true)
    }

    override fun initData() {
        projectId = intent.getStringExtra("id") ?: ""
        RELATE_CONSTRUCTION_CODE = intent.getStringExtra("CONSTRUCTION_PROCESS_CODE") ?: ""
        CONSTRUCTION_PROCESS_ID = intent.getStringExtra("CONSTRUCTION_PROCESS_ID") ?: ""

        // The presenter must exist before the request is made. Its result comes back through
        // workPlanDataSuccess.
        presenter = WorkPlanPresenter(this)
        presenter.WorkPlanData(projectId,RELATE_CONSTRUCTION_CODE,CONSTRUCTION_PROCESS_ID)
    }

    override fun initListener() {
        super.initListener()
        scroll.setOnScrollFixedListener(object : OnScrollFixedListener {
            override fun scrollFixedHide() {
                tab_top.visibility = View.GONE
            }

            override fun scrollFixedShow() {
                tab_top.visibility = View.VISIBLE
            }
        })

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Asks the pager to resize for the newly selected page, since pages can differ in
                // height.
                viewpager.resetHeight(position)
            }
        })

        tab_bottom.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab here throws, because of the non-null assertion.
                position = tab!!.position
            }
        })
    }

    override fun workPlanDataSuccess(workPlanModel: WorkPlanModel) {
        // Kept for getData, so indexes there match the page order built below.
        planDatas = workPlanModel.data.plan_list

        tv_construction_duration.text = "${StringUtil.checkStringBlankDouble(workPlanModel.data.construction_duration)}天"

        tv_construction_duration.setTypeface(FontUtil.getFontMontserratregular(this))

        // The dates arrive in seconds and are multiplied by 1000 for a millisecond formatter, so
        // 60 becomes 60000 ms. A value of 0 means no date and shows the placeholder instead.
        tv_material_num.text = if(workPlanModel.data.plan_start_date == 0L) "xxxxxxxx" else TimeUtils.milliseconds2String(workPlanModel.data.plan_start_date * 1000, TimeUtils.LIVING_SDF)
        tv_zone_num.text = if(workPlanModel.data.plan_end_date == 0L) "xxxxxxxx" else TimeUtils.milliseconds2String(workPlanModel.data.plan_end_date * 1000, TimeUtils.LIVING_SDF)

        // The empty view shows only when the plan has no stages.
        if (planDatas.size > 0) ll_empty.visibility = View.GONE else ll_empty.visibility = View.VISIBLE

        // One page and one title per stage, in list order, so page i and tab i both belong to
        // planDatas[i].
        for (data in planDatas) {
            listFragments.add(WPContentFragment(viewpager))
            titles.add(data.project_stage)
        }

        // The adapter is set only after both lists are filled, so the tabs get their titles from
        // it.
        viewpager.adapter= FragmentListAdapter(supportFragmentManager,listFragments, titles)
    }

    // There is no range check, so an index at or past the list size throws.
    fun getData(position:Int) = planDatas.get(position)

    override fun setContentView(): Int {
        return R.layout.activity_work_plan
    }
}
