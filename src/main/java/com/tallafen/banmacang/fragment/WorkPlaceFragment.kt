/*
 * Shows a case's construction-site entries on a store details page, with a link to the full site
 * list. initData fills the adapter from the Case given to the constructor and sets the "查看N个工地"
 * label. successWokPlace can later replace the list from a WorkPlaceBean, and it changes the label
 * only when total_num is above 1. Tapping an item opens WorkPlaceDetailsActivity with its site_id.
 * The link opens WorkPlaceActivity with the host's store id, so the host must be a
 * DecorateShopDetailsActivity.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DecorateShopDetailsActivity
import com.tallafen.banmacang.activity.WorkPlaceActivity
import com.tallafen.banmacang.activity.WorkPlaceDetailsActivity
import com.tallafen.banmacang.adapter.WorkPlaceAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.Case
import com.tallafen.banmacang.bean.WorkPlaceBean
import com.tallafen.banmacang.contract.WorkPlaceContract
import com.tallafen.banmacang.widget.CustomViewPager

class WorkPlaceFragment constructor(
    val mViewPage: CustomViewPager?,
    val case: Case

) : BaseFragment<WorkPlaceContract.WorkPlacePresenter>(),
    WorkPlaceContract.WorkPlaceView<WorkPlaceContract.WorkPlacePresenter> {
    /**
     * The no-argument form uses an empty Case and no pager, so the label reads "查看0个工地".
     */
    constructor() : this(null, Case(emptyList(), "", 0))

    /**
     * Assigned in initView, which must run before initData or successWokPlace, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvLookMore: TextView
    private val mAdapter by lazy { WorkPlaceAdapter(mContext) }


    override fun initView(view: View) {
        // Looks views up through requireView() rather than the view parameter, so the fragment's
        // view must already be set or it throws IllegalStateException.
        tvLookMore = requireView().findViewById(R.id.tv_look_more)
        val mRvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        mRvList.adapter = mAdapter
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mRvList.isNestedScrollingEnabled = false
        mRvList.setHasFixedSize(true)
        mAdapter.itemCallBack {
            WorkPlaceDetailsActivity.intentActivity(mContext, it?.site_id)
        }
        tvLookMore.setOnClickListener {
            // The cast fails unless the host is a DecorateShopDetailsActivity.
            WorkPlaceActivity.intentActivity(
                mContext, (mContext as DecorateShopDetailsActivity).storeId
            )
        }
    }

    override fun initData() {
        var position = 0
        if (arguments != null) {
            position = requireArguments().getInt("position")
        }
        mViewPage?.setObjectForPosition(rootView, position)
        mAdapter.setDataList(case.details)
        tvLookMore.text = "查看" + case.total_num + "个工地"
        // Shown whatever total_num is, including 0.
        tvLookMore.setVisibility(View.VISIBLE)

    }

    override fun successWokPlace(workPlaceBean: WorkPlaceBean?) {
        val workPlaceData = workPlaceBean?.data
        if (workPlaceData!=null) {
            mAdapter.setDataList(workPlaceData.scheme_list)
            val totalNum = workPlaceData.total_num
            // With total_num 3 the label becomes "查看3个工地". With 1 it keeps the text set in
            // initData.
            if (totalNum > 1) {
                tvLookMore.text = "查看$totalNum" + "个工地"
                tvLookMore.visibility = View.VISIBLE

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_place
    }

}
