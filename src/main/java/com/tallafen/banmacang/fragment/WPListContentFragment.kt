/*
 * Shows one space's work-project items as a paged list inside a WorkProjActivity. Pages are
 * requested through WPListContentPresenter, 10 items at a time. initView attaches the adapter.
 * initData reads the project id from the host and the position and space name from arguments,
 * requests page 1, and registers the root view with the optional pager. Responses land in
 * sucessListData, which tells the adapter whether the page is the first. The activity's refresh
 * and load-more callbacks reset or advance the shared page counter.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.WorkProjActivity
import com.tallafen.banmacang.adapter.WPListContentAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.WPListContentBean
import com.tallafen.banmacang.contract.WPListContentContract
import com.tallafen.banmacang.presenter.WPListContentPresenter
import com.tallafen.banmacang.widget.MyViewPager

class WPListContentFragment(val mViewPage: MyViewPager?) :
    BaseFragment<WPListContentContract.WPListContentPresenter>(),
    WPListContentContract.WPListContentView<WPListContentContract.WPListContentPresenter>,
    WorkProjActivity.FreshCallBack {

    /**
     * The no-argument form leaves the pager null, so initData skips registering the root view.
     */
    constructor() : this(null)
    private val mAdapter by lazy { WPListContentAdapter(this) }
    private var tvEmpty: TextView? = null
    private var tvTitle: TextView? = null
    private var projId: String? = null
    private var spaceName: String? = null
    /**
     * Starts at 1. sucessListData compares it with 1, so it must already hold the requested page
     * when the response arrives.
     */
    private var page = 1
    /**
     * Stays false until a response sets it, so load-more before then only shows the toast.
     */
    private var hasNext : Boolean = false

    val freshCallBack: WorkProjActivity.FreshCallBack
        get() = this

    override fun initView(view: View) {
        val mRvList = view.findViewById<RecyclerView>(R.id.rv_list)
        tvEmpty = view.findViewById(R.id.tv_empty)
        tvTitle = view.findViewById(R.id.tv_title)
        mRvList.setHasFixedSize(true)
        mRvList.setFocusableInTouchMode(false)
        mRvList.setNestedScrollingEnabled(false)
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mRvList.adapter = mAdapter


    }

    override fun initData() {
        // The cast requires the host to be a WorkProjActivity, or it throws ClassCastException.
        projId = (mContext as WorkProjActivity).getId()
        prsenter = WPListContentPresenter(this)
        var position = 0
        if (arguments != null) {
            // Without arguments, position stays 0 and spaceName stays null.
            position = requireArguments().getInt("position")
            spaceName = requireArguments().getString("space_name")
        }
        prsenter.wpListContent(projId, spaceName, page, 10)
        mViewPage?.setObjectForPosition(rootView, position)

    }

    override fun sucessListData(wpListContentBean: WPListContentBean?) {
        // A null bean or null data counts as having no next page.
        hasNext = wpListContentBean?.data?.has_next ?: false
        val totalCost = wpListContentBean?.data?.total_cost
        val totalDuration = wpListContentBean?.data?.total_duration
        val wpListData = wpListContentBean?.data?.list
        mAdapter.update(wpListData, page == 1)
        // Null totals print as text, giving "null 天 | ¥null".
        tvTitle?.text = "$totalDuration 天 | ¥$totalCost"
        tvEmpty?.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        page = 1
        prsenter.wpListContent(projId, spaceName, page, 10)

    }

    override fun onLoadmore() {
      if (hasNext){
          // The counter is raised before the request, for example from 2 to 3, so the response is
          // treated as a later page.
          page++
          prsenter.wpListContent(projId, spaceName, page, 10)

      }else{
          this@WPListContentFragment.showToast(getString(R.string.no_more_data))
      }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wplist_content
    }

    companion object {
        /**
         * No arguments bundle is set here, so position and space name stay at their defaults
         * unless the caller adds one.
         */
        fun newInstance(mViewPage: MyViewPager): WPListContentFragment {
            return WPListContentFragment(mViewPage)
        }
    }
}
