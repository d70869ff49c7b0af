/*
 * Shows the record log of one follow-up detail page as a list, with an empty-state view. It makes
 * no requests of its own. initView binds the list, and initData reads the "position" argument and
 * fetches that page's data from the host FllowDetailActivity. The empty view shows only when the
 * adapter ends up with no items.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.FllowDetailActivity
import com.tallafen.banmacang.adapter.FDContentAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.FllowDetailData
import com.tallafen.banmacang.contract.FDContentContract

class FDContentFragment: BaseFragment<FDContentContract.FDContentPresenter>(),
    FDContentContract.FDContentView<FDContentContract.FDContentPresenter> {

    override fun getLayoutId(): Int {
        return R.layout.fragment_fdcontent
    }

    private var rlContent: RelativeLayout? = null
    /**
     * Public so code outside the fragment can reach the empty-state view. It is shown when there
     * are no records.
     */
    var emptyText: LinearLayout? = null
    private val mAdapter by lazy { FDContentAdapter(mContext) }
    private var fllowDetailData:FllowDetailData? = null

    override fun initView(view: View) {
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        emptyText = view.findViewById(R.id.ll_empty)
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = mAdapter
        rvList.isNestedScrollingEnabled = false
        rvList.isFocusableInTouchMode = false
        rvList.setHasFixedSize(true)
    }

    override fun initData() {
        val position = arguments?.getInt("position") ?:0
        // The host must be FllowDetailActivity, or this cast throws. A missing position argument
        // reads page 0.
        fllowDetailData = (mContext as FllowDetailActivity).getData(position)
        mAdapter.setDataList(fllowDetailData?.record_log)
        // The !! relies on initView having set emptyText before initData runs.
        emptyText!!.visibility = if (mAdapter.itemCount > 0)View.GONE else View.VISIBLE
    }
}
