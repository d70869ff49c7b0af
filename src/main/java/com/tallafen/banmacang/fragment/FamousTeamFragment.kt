/*
 * Shows the workers of one Case inside a CustomViewPager page. initView wires the list and a "look
 * more" label that opens FamousTeamActivity. initData registers the root view with the pager and
 * fills the list from case.details. successTeamData can later replace the label text.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CraftsmanHomeActivity
import com.tallafen.banmacang.activity.DecorateShopDetailsActivity
import com.tallafen.banmacang.activity.FamousTeamActivity
import com.tallafen.banmacang.adapter.FamousTeamAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.Case
import com.tallafen.banmacang.bean.FamousTeamBean
import com.tallafen.banmacang.contract.FamousTeamContract
import com.tallafen.banmacang.widget.CustomViewPager

class FamousTeamFragment(val mViewPage: CustomViewPager?, val case: Case) :
    BaseFragment<FamousTeamContract.FamousTeamPresenter>(),
    FamousTeamContract.FamousTeamView<FamousTeamContract.FamousTeamPresenter> {
    /**
     * With no arguments the pager is null and the Case is empty, so pager registration is skipped
     * and the list starts empty.
     */
    constructor() : this(null, Case(emptyList(), "", 0))

    private val mAdapter by lazy { FamousTeamAdapter(mContext) }
    private lateinit var tvLookMore: TextView

    override fun initView(view: View) {
        // Reads through getView() instead of the view parameter; the !! requires the view to
        // exist.
        tvLookMore = getView()?.findViewById<TextView>(R.id.tv_look_more)!!
        val rvList = getView()?.findViewById<View>(R.id.rv_list) as RecyclerView
        rvList.adapter = mAdapter
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.isNestedScrollingEnabled = false
        rvList.setHasFixedSize(true)

        tvLookMore.setOnClickListener {
            // The store id comes from the host, so this cast requires DecorateShopDetailsActivity
            // as the host.
            FamousTeamActivity.intentActivity(mContext, (mContext as DecorateShopDetailsActivity).storeId)
        }

        mAdapter.isNeedSubcribe = false

        //条目点击
        mAdapter.itemCallBack { _, data ->
            CraftsmanHomeActivity.intentActivity(mContext, data?.position_id)
        }
    }

    override fun initData() {
        // Uses position 0 when no "position" argument is set.
        val position = arguments?.getInt("position") ?: 0
        mViewPage?.setObjectForPosition(rootView, position)
        mAdapter.setDataList(case.details)
        // For example, total_num 5 gives "全部5个工人".
        tvLookMore.text = "全部${case.total_num}个工人"
        tvLookMore.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_famous_team
    }

    override fun successTeamData(famousTeamBean: FamousTeamBean?) {
        // The text changes only when data is present and total_num is above 1. With a total of 1,
        // the worker wording from initData stays.
        if (famousTeamBean?.data != null && famousTeamBean.data!!.total_num > 1) {
            tvLookMore.text = "全部${famousTeamBean.data!!.total_num}个设计师"
        }
    }
}
