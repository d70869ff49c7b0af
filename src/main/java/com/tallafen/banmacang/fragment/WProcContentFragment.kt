/*
 * Shows the process list of one stage taken from the host WorkProcessActivity, with no request of
 * its own. The "position" argument picks which WorkProcess the host returns. That item's planned
 * start and end dates, stored in seconds, become a range title, and its process_list fills the
 * adapter. The empty-state label appears when the adapter ends up with no items.
 */
package com.tallafen.banmacang.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.WorkProcessActivity
import com.tallafen.banmacang.adapter.WProcContentAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.WorkProcess
import com.tallafen.banmacang.contract.WProcContentContract
import com.tallafen.banmacang.utils.TimeUtils
import android.view.View

class WProcContentFragment : BaseFragment<WProcContentContract.WProcContentPresenter>(),
    WProcContentContract.WProcContentView<WProcContentContract.WProcContentPresenter> {
    private val mAdapter by lazy {WProcContentAdapter(mContext) }

    private var tvEmpty: TextView? = null
    private var tvTimeTitle: TextView? = null
    override fun initView(view: View) {
        val mRvList = view.findViewById<RecyclerView>(R.id.rv_list)
        tvEmpty = view.findViewById(R.id.tv_empty)
        tvTimeTitle = view.findViewById(R.id.tv_time_title)
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mRvList.adapter = mAdapter

        mRvList.setFocusableInTouchMode(false)
        mRvList.setNestedScrollingEnabled(false)
        mRvList.setHasFixedSize(true)
    }

    override fun initData() {
        var type = 0
        if (arguments != null) {
            // Missing arguments fall back to index 0.
            type = requireArguments().getInt("position")
        }
        var processCardModel: WorkProcess? = null
        // The cast requires a WorkProcessActivity host, and the index meaning comes from its
        // getData.
        processCardModel = (mContext as WorkProcessActivity).getData(type)
        if (tvTimeTitle != null) {
            // Seconds are multiplied by 1000 to get milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000. A missing date becomes 0, the start of the epoch.
            tvTimeTitle!!.text =
                TimeUtils.milliseconds2String(
                    (processCardModel?.plan_start_date ?: 0L) * 1000,
                    TimeUtils.LIVING_SDF
                ) + "-" + TimeUtils.milliseconds2String(
                    (processCardModel?.plan_end_date ?: 0L) * 1000,
                    TimeUtils.LIVING_SDF
                )
        }
        // Looks the item up again with the same index, so a null item or list leaves the adapter
        // empty and shows the empty label.
        mAdapter.setDataList((mContext as WorkProcessActivity).getData(type)?.process_list)
        tvEmpty?.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_wproc_content
    }


}
