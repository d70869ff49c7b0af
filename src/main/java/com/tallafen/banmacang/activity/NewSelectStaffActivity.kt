/*
 * Lets the user pick staff to assign a task to, from two tabs labelled internal and external
 * personnel. initView reads the task bean and page type from the intent, builds two
 * NewSelectStaffFragment instances from the same construction process id, and binds them to the
 * ViewPager and tab layout. A tab listener keeps position in step with the visible tab. The
 * confirm button sends one optionTask request for each selected staff member on that tab, and
 * every success lands in sucessOption, which returns RESULT_OK to the caller and finishes.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.MyTaskX
import com.tallafen.banmacang.bean.ProjectTeamModel
import com.tallafen.banmacang.bean.TaskOptionPostBean
import com.tallafen.banmacang.contract.NewSelectStaffContract
import com.tallafen.banmacang.fragment.NewSelectStaffFragment
import com.tallafen.banmacang.presenter.NewSelectStaffPresenter

/**
 * <pre>
 *     desc   : 选择工程部，材料部，采购部，供应商
 * </pre>
 */
class NewSelectStaffActivity: BaseActivity<NewSelectStaffContract.NewSelectStaffPresenter>(), NewSelectStaffContract.NewSelectStaffView<NewSelectStaffContract.NewSelectStaffPresenter> {
    private var bean: MyTaskX? = null
    private var pageType = 0
    /**
     * Index into fragmentList of the selected tab; it starts at 0 to match the first tab.
     */
    private var position = 0 //tab位置

    private val fragmentList = mutableListOf<Fragment>()

    override fun getLayoutId() = R.layout.activity_new_select_staff

    override fun sucessListData(projectTeamModel: ProjectTeamModel?) {

    }

    /**
     * Runs once for each successful optionTask, so with several staff selected the first success
     * already finishes the activity.
     */
    override fun sucessOption() {
        showToast(getString(R.string.sucess_distribute))
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun initView() {
        bean = intent.getSerializableExtra("DATA") as MyTaskX?
        pageType = intent.getIntExtra("KEY", 0)
        // When bean is null, the safe call yields null and toString turns it into the text null,
        // which both fragments receive.
        fragmentList.add(NewSelectStaffFragment.newInstance(bean?.construction_process_id.toString()))
        fragmentList.add(NewSelectStaffFragment.newInstance(bean?.construction_process_id.toString()))
        findViewById<ViewPager>(R.id.viewpager).apply {
            adapter = FragmentListAdapter(supportFragmentManager, fragmentList, mutableListOf("内部人员", "外部人员"))
        }
        findViewById<com.android.mytablayout.TabLayout>(R.id.tab).setupWithViewPager(findViewById(R.id.viewpager))
    }

    override fun initData() {
        presenter = NewSelectStaffPresenter(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<com.android.mytablayout.TabLayout>(R.id.tab).addOnTabSelectedListener(object : com.android.mytablayout.TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: com.android.mytablayout.TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: com.android.mytablayout.TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: com.android.mytablayout.TabLayout.Tab?) {
                position = tab?.position ?: 0
            }
        })

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Only the fragment on the current tab is read, so a selection left on the other tab
            // is ignored.
            val list = (fragmentList[position] as NewSelectStaffFragment).getStaff()
            if (list != null && list.any { it.isSelect }) {
                list.filter { it.isSelect }.forEach {
                    // The fixed 2 and the last flag, which is 1 when pageType is 1 and 0
                    // otherwise, go into every request unchanged; the task fields all come from
                    // bean.
                    presenter.optionTask(
                        TaskOptionPostBean(
                            bean?.mission_id,
                            bean?.project_id,
                            bean?.project_stage_id,
                            bean?.construction_process_id,
                            it.user_id,
                            2,
                            if (pageType == 1) 1 else 0
                        )
                    )
                }
            } else {
                showToast(getString(R.string.plz_select_one))
            }
        }
        findViewById<ImageView>(R.id.iv_title_left).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Clears the fragment on the tab that is not selected: position 0 clears index 1, and any
     * other position clears index 0.
     */
    fun cancelSelect() {
        (fragmentList[if (position == 0) 1 else 0] as NewSelectStaffFragment).clearData()
    }

    companion object {
        /**
         * Returns the intent instead of starting it, so the caller can launch it and receive the
         * RESULT_OK set in sucessOption; a missing KEY extra reads back as 0.
         */
        fun intentActivity(context: Context?, t: MyTaskX, pageType: Int? = 0): Intent {
            val intent = Intent(context, NewSelectStaffActivity::class.java)
            intent.putExtra("DATA", t)
            intent.putExtra("KEY", pageType)
            return intent
        }
    }
}
