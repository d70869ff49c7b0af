/*
 * Shows one project's follow-up records split into tabs by project stage, with an extra first tab
 * holding every record. initData reads the project id and asks the presenter for data;
 * FllowDetailDataSuccess then builds the tab titles, fragments and per-tab data in matching order
 * and sets the pager adapter. Each tab's fragment can look up its records by position through
 * getData, where position 0 is the combined list.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.FllowDetailData
import com.tallafen.banmacang.bean.FllowDetailModel
import com.tallafen.banmacang.bean.RecordLogData
import com.tallafen.banmacang.contract.FllowDetailContract
import com.tallafen.banmacang.fragment.FDContentFragment
import com.tallafen.banmacang.presenter.FllowDetailPresenter
import kotlinx.android.synthetic.main.activity_fllow_detail.*

class FllowDetailActivity : BaseTitleActivity<FllowDetailContract.FllowDetailPresenter>(), FllowDetailContract.FllowDetailView<FllowDetailContract.FllowDetailPresenter>{

    private val titles = mutableListOf<String>()
    private val listFragments = mutableListOf<Fragment>()
    private var fllowDetailDatas = mutableListOf<FllowDetailData>()
    private val recordLogDatas = mutableListOf<RecordLogData>()
    // Replaced in initData; it becomes "" when no id extra is passed.
    private var projectId = "315"

    companion object {
        fun intentActivity(context: Context?, projectId:String) {
            val intent = Intent(context,FllowDetailActivity::class.java)
            intent.putExtra("id",projectId)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        setHeadTitle(getString(R.string.fllow_details))
        setTitleLine(true)
        // Tabs stay empty until the pager adapter is set in FllowDetailDataSuccess.
        tab.setupWithViewPager(viewpager)
    }

    override fun initData() {
        projectId = intent.getStringExtra("id") ?: ""
        presenter = FllowDetailPresenter(this)
        presenter.FllowDetailData(projectId)
    }

    // Example: stages A with 2 records and B with 3 give titles "全部(5)", "A(2)", "B(3)", and
    // recordLogDatas holds all 5 records in stage order.
    override fun FllowDetailDataSuccess(fllowDetailModel: FllowDetailModel) {
        fllowDetailDatas = fllowDetailModel.data.toMutableList()
        var num = 0
        fllowDetailDatas.map {
            titles.add("${it.project_stage_name}(${it.record_log.size})")
            listFragments.add(FDContentFragment())
            num += it.record_log.size
            recordLogDatas.addAll(it.record_log)
        }
        titles.add(0,"全部($num)")
        // The combined tab's fragment goes at the end while its title and data go at the front;
        // since all fragments are identical new FDContentFragment instances, the three lists still
        // match by position.
        listFragments.add(FDContentFragment())
        fllowDetailDatas.add(0, FllowDetailData("全部",recordLogDatas))
        viewpager.adapter = FragmentListAdapter(supportFragmentManager,listFragments, titles)
    }

    // Position 0 is the combined entry inserted above; later positions follow the stage order from
    // the server data.
    fun getData(position:Int) : FllowDetailData {
        return fllowDetailDatas[position]
    }

    override fun setContentView(): Int = R.layout.activity_fllow_detail


}
