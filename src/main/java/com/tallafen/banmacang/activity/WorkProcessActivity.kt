/*
 * Shows the work process stages of one project as tabbed pages. initData reads the project id and
 * asks WorkProcessPresenter for details, and workProcessDetailsSuccess adds one
 * WProcContentFragment and one stage title per process. The tab bar is bound to the pager in
 * initView, before any pages exist, and the adapter is attached once data arrives. getData returns
 * the process for a page index, or null when the index is past the list.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WorkProcess
import com.tallafen.banmacang.bean.WorkProcessModel
import com.tallafen.banmacang.contract.WorkProcessContract
import com.tallafen.banmacang.fragment.WProcContentFragment
import com.tallafen.banmacang.presenter.WorkProcessPresenter
import kotlinx.android.synthetic.main.activity_work_process.*

class WorkProcessActivity : BaseTitleActivity<WorkProcessContract.WorkProcessPresenter>(),
    WorkProcessContract.WorkProcessView<WorkProcessContract.WorkProcessPresenter> {

    companion object{
        /**
         * The id is read back in initData under the same key.
         */
        fun intentActivity(context:Context?,projectId:String){
            val intent = Intent(context, WorkProcessActivity::class.java)
            intent.putExtra("id",projectId)
            context?.startActivity(intent)
        }
    }

    private var projectId = "315"
    private var position = 0
    private val listFragments = mutableListOf<Fragment>()
    private var workProcess = mutableListOf<WorkProcess>()
    private val titles = mutableListOf<String>()

    override fun setContentView(): Int {
        return R.layout.activity_work_process
    }

    override fun initView() {
        setHeadTitle(getString(R.string.work_process))
        setTitleLine(true)
        setTitleMainBackground(R.color.cl_FFFFFF)
        setRightImage(R.mipmap.construction_detail, View.OnClickListener {
            // The right header icon opens the follow detail screen for the current projectId.
            FllowDetailActivity.intentActivity(this, projectId)
        })

        tab_process.setupWithViewPager(viewpager)
    }

    override fun initData() {
        // A missing extra becomes an empty string, not the starting value.
        projectId = intent.getStringExtra("id") ?: ""

        presenter = WorkProcessPresenter(this)
        presenter.workProcessDetails(projectId)
    }

    override fun initListener() {
        tab_process.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab throws here, because of the non-null assertion.
                position = tab!!.position
            }
        })
    }

    override fun workProcessDetailsSuccess(workProcessModel: WorkProcessModel) {
        // Titles and pages are appended in this list's order, so tab i is named after stage i.
        workProcess = workProcessModel.data
        workProcess?.let { workProcess1 ->
            for (data in workProcess1) {
                titles.add(data.project_stage)
                listFragments.add(WProcContentFragment())
            }
        }

        // The adapter is attached only after the lists are filled.
        viewpager.adapter=
            FragmentListAdapter(supportFragmentManager,listFragments, titles)
    }

    fun getData(position:Int):WorkProcess ?{
        // For example, with 3 stages, position 3 returns null instead of throwing. A negative
        // position is not checked.
        return if (position >= workProcess.size){
            null
        }else{
            workProcess.get(position)
        }
    }
}
