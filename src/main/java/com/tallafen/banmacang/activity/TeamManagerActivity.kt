/*
 * Hosts a designer team fragment and a craftsman team fragment in one container and switches
 * between them with a two-tab bar, where tab position 0 is designers and 1 is craftsmen. initData
 * makes sure the designer fragment exists. Each tab selection stores the position in fragmentType
 * and calls setFragmentChange, which creates any missing fragment and shows only the selected one.
 * Fragments are shown and hidden rather than replaced, so the hidden one stays added to the
 * container.
 */
package com.tallafen.banmacang.activity

import androidx.fragment.app.Fragment
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.contract.TeamManagerContract
import com.tallafen.banmacang.fragment.MyTeamCraftsmanFragment
import com.tallafen.banmacang.fragment.MyTeamDesignerFragment
import kotlinx.android.synthetic.main.activity_team_manager.*

/**
 *name: 我的团队 界面
 */
class TeamManagerActivity : BaseActivity<TeamManagerContract.TeamManagerPresenter>(),
    TeamManagerContract.TeamManagerView<TeamManagerContract.TeamManagerPresenter> {
    // Selected tab position; also the index passed to switchFragment.
    private var fragmentType: Int = 0

    //设计团队frg
    private var myTeamDesignerFragment: MyTeamDesignerFragment? = null

    //工匠团队 frg
    private var myTeamCraftsmanFragment: MyTeamCraftsmanFragment? = null

    override fun initView() {
        tab_team_manager_bar.addTab(tab_team_manager_bar.newTab().setText("设计团队"))
        tab_team_manager_bar.addTab(tab_team_manager_bar.newTab().setText("名匠团队"))
        tab_team_manager_bar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                fragmentType = tab?.position ?: 0
                setFragmentChange()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initData() {
        switchFragment(fragmentType)
    }

    override fun initListener() {
        iv_team_manager_left.setOnClickListener { onBackPressed()}
    }


    // Returns the fragment for type 0 or 1. It looks first in its field, then in the fragment
    // manager by tag, which finds an instance re-added after the activity is recreated, and only
    // then creates and adds a new one. The nested switchFragment call inside add returns at once
    // because the field was just set. Any other type leaves frg null, and the final !! throws.
    private fun switchFragment(type: Int): Fragment {
        var frg: Fragment? = null
        when (type) {
            0 ->       //设计团队
                if (myTeamDesignerFragment == null) {
                    myTeamDesignerFragment = supportFragmentManager
                        .findFragmentByTag(TAG_DESIGNER) as? MyTeamDesignerFragment
                    if (myTeamDesignerFragment == null) {
                        myTeamDesignerFragment = MyTeamDesignerFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fl_team_manager, switchFragment(0), TAG_DESIGNER).commit()
                    }
                }
            1 ->//工匠团队
                if (myTeamCraftsmanFragment == null) {
                    myTeamCraftsmanFragment = supportFragmentManager
                        .findFragmentByTag(TAG_CRAFTSMAN) as? MyTeamCraftsmanFragment
                    if (myTeamCraftsmanFragment == null) {
                        myTeamCraftsmanFragment =
                            MyTeamCraftsmanFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fl_team_manager, switchFragment(1), TAG_CRAFTSMAN).commit()
                    }
                }
        }

        when (type) {
            0 -> frg = myTeamDesignerFragment
            1 ->frg = myTeamCraftsmanFragment
        }

        return frg!!
    }

    fun setFragmentChange() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // switchFragment runs for both indices, so the first switch to craftsmen adds that
        // fragment in its own transaction. This transaction then shows the selected fragment and
        // hides the other.
        for (i in 0 until  2) {
            if (i == fragmentType) {
                fragmentTransaction.show(switchFragment(i))
            } else {
                fragmentTransaction.hide(switchFragment(i))
            }
        }
        fragmentTransaction.commit()
    }


    override fun getLayoutId(): Int = R.layout.activity_team_manager

    // The tags let switchFragment find fragments the fragment manager already holds.
    private companion object {
        const val TAG_DESIGNER = "team_manager_designer"
        const val TAG_CRAFTSMAN = "team_manager_craftsman"
    }
}
