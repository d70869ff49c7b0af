/*
 * Shows one work plan, chosen by a "position" argument: a title line with worker, duration and
 * date range, plus its mission list. The plan data is taken from the host WorkPlanActivity, so
 * this fragment depends on being hosted there. It can also register its root view with a
 * MyViewPager at the same position.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.WorkPlanActivity
import com.tallafen.banmacang.adapter.WorkContentAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.PlanData
import com.tallafen.banmacang.contract.WPContentContract
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.MyViewPager

/**
 * Description:计划详情
 */
class WPContentFragment constructor(val mViewPage:MyViewPager?): BaseFragment<WPContentContract.WPContentPresenter>(),
        WPContentContract.WPContentView<WPContentContract.WPContentPresenter> {

    /**
     * Android needs a no-argument constructor to recreate fragments. When recreated this way
     * mViewPage is null, so the pager registration in initData is skipped.
     */
    constructor() : this(null)

    private val mAdapter by lazy { WorkContentAdapter(mContext) }
    private var tvEmpty:TextView? = null
    private var tvPlanTitle:TextView? = null
    private var planData:PlanData? = null
    companion object{
        fun newInstance(mViewPage:MyViewPager?) = WPContentFragment(mViewPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wpcontent
    }

    override fun initView(view: View) {
        val rv = view.findViewById<RecyclerView>(R.id.recycleView)
        tvEmpty = view.findViewById(R.id.tv_empty)
        tvPlanTitle = view.findViewById(R.id.tv_title)
        rv.adapter = mAdapter
        rv.isFocusableInTouchMode = false
        // Nested scrolling is turned off for this list.
        rv.isNestedScrollingEnabled = false
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(mContext)
    }


    override fun initData() {
        // Falls back to 0 when there are no arguments or no "position" key.
        val position = arguments?.getInt("position")?:0
        mViewPage?.setObjectForPosition(rootView, position)
        // The `!!` uses below throw if the activity returns no plan for this position.
        planData = (mContext as WorkPlanActivity).getData(position)
        // The start and end dates are multiplied by 1000 because TimeUtils takes milliseconds. For
        // example, a stored value of 5 becomes 5000.
        tvPlanTitle!!.text = "${planData?.worker_name} | ${planData?.project_duration}天 | ${TimeUtils.milliseconds2String(planData!!.plan_start_date * 1000,
            TimeUtils.LIVING_SDF)}-${TimeUtils.milliseconds2String(planData!!.plan_end_date * 1000,
            TimeUtils.LIVING_SDF)}"
        tvPlanTitle!!.setOnClickListener {
            // The dialog gets an empty first argument and the worker's phone number.
            DialogUtils.createCallDialog(mContext,"",planData!!.worker_phone)
        }
        mAdapter.setDataList(planData?.mission_list)
        // The empty view is shown when the mission list is null or yields no items.
        tvEmpty?.visibility = if(mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
