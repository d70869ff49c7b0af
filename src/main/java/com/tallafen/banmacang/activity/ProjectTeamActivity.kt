/*
 * Hosts two tabbed ProjectTeamFragment pages in a ViewPager, labelled as internal and external
 * staff. Both fragments are built from the same construction-process id, read from the intent
 * extra that intentActivity puts in. Tab titles pair with fragments by position in the two lists.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.contract.ProjectTeamContract
import com.tallafen.banmacang.fragment.ProjectTeamFragment
import kotlinx.android.synthetic.main.activity_proj_team.*

class ProjectTeamActivity :BaseActivity<ProjectTeamContract.ProjTeamPresenter>(),
    ProjectTeamContract.ProjTeamView<ProjectTeamContract.ProjTeamPresenter> {
    private val fragmentList:MutableList<Fragment> = mutableListOf()
    // The default "18" is always overwritten in initView, by the extra or, when it is absent, by
    // an empty string.
    private var constructionProcessId="18"
    override fun getLayoutId() = R.layout.activity_proj_team
    override fun initView() {
        constructionProcessId=intent.getStringExtra("CONSTRUCTION_PROCESS_ID")?:""
        // The two fragments get the same id, and their order must match the two tab titles.
        fragmentList.add(ProjectTeamFragment.newInstance(constructionProcessId))
        fragmentList.add(ProjectTeamFragment.newInstance(constructionProcessId))
        viewpager.adapter=FragmentListAdapter(supportFragmentManager,fragmentList,
            arrayOf("内部人员","外部人员").toMutableList()
        )
        tab.setupWithViewPager(viewpager)
    }

    override fun initData() {
        iv_title_left.setOnClickListener{onBackPressed()}
    }
    companion object{
        /**
         * With a null context the intent is built but no activity is started.
         */
        fun intentActivity(context: Context?,constructionProcessId:String){
            val intent = Intent(context, ProjectTeamActivity::class.java)
            intent.putExtra("CONSTRUCTION_PROCESS_ID",constructionProcessId)
            context?.startActivity(intent)
        }
    }
}
