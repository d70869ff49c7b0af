/*
 * Shows a shop's designer team list on a shop detail page, with a link to the full team. It starts
 * from the Case passed to the constructor, and initData loads case.details and the total count
 * into the list and link. successTeamData can later replace the list and count with a presenter
 * response. The host must be DecorateShopDetailsActivity, because the link click casts mContext to
 * read storeId. The no-arg constructor exists for framework recreation and gives an empty list
 * with no pager.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DecorateShopDetailsActivity
import com.tallafen.banmacang.activity.DesignTeamActivity
import com.tallafen.banmacang.activity.DesignerHomeActivity
import com.tallafen.banmacang.adapter.DesignTeamAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.Case
import com.tallafen.banmacang.bean.DesignTeamBean
import com.tallafen.banmacang.contract.DesignTeamContract
import com.tallafen.banmacang.widget.CustomViewPager

class DesignTeamFragment(val mViewPage:CustomViewPager?, val case: Case):
    BaseFragment<DesignTeamContract.DesignTeamPresenter>(),
    DesignTeamContract.DesignTeamView<DesignTeamContract.DesignTeamPresenter>{
    constructor() : this(null, Case(emptyList(), "", 0))

    private val mAdapter by lazy { DesignTeamAdapter(mContext) }
    private lateinit var tvLookMore:TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_design_team
    }

    override fun initView(view: View) {
        tvLookMore = requireView().findViewById(R.id.tv_look_more)
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
            // Stops this list from sending nested scroll events to its scrolling parent, so the
            // parent does all the scrolling.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        tvLookMore.setOnClickListener {
            DesignTeamActivity.intentActivity(mContext,(mContext as DecorateShopDetailsActivity).storeId)
        }

        // A tapped designer opens that designer's home page with its position_id.
        mAdapter.itemCallBack { _, data ->
            //跳转 设计师主页
            DesignerHomeActivity.intentActivity(mContext,data?.position_id)
        }
    }

    override fun initData() {
        val position = arguments?.getInt("position")?:0
        // Registers rootView with the pager at this page's position, unless mViewPage is null.
        mViewPage?.setObjectForPosition(rootView,position)

        mAdapter.update(case.details)
        tvLookMore.text = "全部${case.total_num}个设计师"
        tvLookMore.visibility = View.VISIBLE
    }

    override fun successTeamData(designTeamBean: DesignTeamBean?) {
        // A null response or null data changes nothing.
        designTeamBean?.data?.apply {
            mAdapter.update(designer_data_list)
            // The label only changes when total_num is above 1, for example 5 gives "全部5个设计师". For
            // 0 or 1 the label set in initData stays.
            if (total_num > 1) tvLookMore.text = "全部${total_num}个设计师"
        }
    }
}
