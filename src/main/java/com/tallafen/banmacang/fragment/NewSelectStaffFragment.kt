/*
 * Shows a paged list of selectable staff for one construction process, with pull-to-refresh and
 * load-more driven by a SpringView. initData reads the arguments and sends the first request for
 * page 1; onRefresh and onLoadmore then move the page counter and ask the presenter again. Each
 * response comes back through sucessListData, which stores hasNext, hands the rows to the adapter
 * and shows or hides the empty label. The host activity reads the chosen staff through getStaff
 * and resets selections through clearData.
 */
package com.tallafen.banmacang.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.NewSelectStaffActivity
import com.tallafen.banmacang.adapter.NewSelectStaffAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.ProjectTeamModel
import com.tallafen.banmacang.bean.TeamPeople
import com.tallafen.banmacang.contract.NewSelectStaffContract
import com.tallafen.banmacang.presenter.NewSelectStaffPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class NewSelectStaffFragment : BaseFragment<NewSelectStaffContract.NewSelectStaffPresenter>(), NewSelectStaffContract.NewSelectStaffView<NewSelectStaffContract.NewSelectStaffPresenter>, SpringView.OnFreshListener {

    private val mAdapter by lazy { NewSelectStaffAdapter(mContext) }
    private var position = 0
    var emptyText:TextView? = null
    private var spTeam:SpringView?=null
    /**
     * One-based page counter. onRefresh sets it back to 1 and onLoadmore raises it; it also tells
     * sucessListData whether a response is the first page.
     */
    private var page = 1
    private var list :List<TeamPeople>? = null
    /**
     * Taken from the latest response and checked by onLoadmore before it sends another request.
     */
    private var hasNext = false

    private var CONSTRUCTION_PROCESS_ID = ""
    override fun initView(view: View) {
        val recyclerview = view.findViewById<RecyclerView>(R.id.recyclerview)
        spTeam = view.findViewById(R.id.sp_team)
        emptyText = view.findViewById(R.id.tv_empty)
        spTeam!!.setHeader(DefaultHeader(targetActivity as Context?))
        spTeam!!.setFooter(DefaultFooter(targetActivity as Context?))
        spTeam!!.setType(SpringView.Type.FOLLOW)
        // Pull-down gestures call onRefresh and pull-up gestures call onLoadmore on this fragment.
        spTeam!!.setListener(this)

        val layoutManager = LinearLayoutManager(mContext)
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = mAdapter
        recyclerview.setHasFixedSize(true)
        recyclerview.isFocusableInTouchMode = false
        recyclerview.isNestedScrollingEnabled = false

        // The cast throws ClassCastException unless mContext is a NewSelectStaffActivity.
        mAdapter.clickCallBack {
            (mContext as NewSelectStaffActivity).cancelSelect()
        }
    }

    override fun initData() {
        arguments?.let {
            // newInstance stores no "position", so getInt falls back to 0 and such instances
            // request type "1".
            position = it.getInt("position")
            CONSTRUCTION_PROCESS_ID = it.getString("CONSTRUCTION_PROCESS_ID", "")
        }

        prsenter = NewSelectStaffPresenter(this)
        // Position 0 maps to type "1" and any other position maps to type "2"; the first request
        // always asks for page 1.
        prsenter.staffList(if (position == 0) "1" else "2", CONSTRUCTION_PROCESS_ID,page)
    }

    override fun onRefresh() {
        // Ends the spinner at once, without waiting for the response.
        spTeam!!.onFinishFreshAndLoad()
        page = 1
        prsenter.staffList(if (position == 0) "1" else "2", CONSTRUCTION_PROCESS_ID, page)
    }

    override fun onLoadmore() {
        spTeam!!.onFinishFreshAndLoad()
        page++
        if(hasNext) {
            prsenter.staffList(if (position == 0) "1" else "2", CONSTRUCTION_PROCESS_ID, page)
        }else{
            showToast(getString(R.string.no_more_data))
        }
    }

    override fun sucessListData(projectTeamModel: ProjectTeamModel?) {
        // A null model, null data or missing flag all count as no next page.
        hasNext = projectTeamModel?.data?.has_next ?: false
        list = projectTeamModel?.data?.list
        // The flag is true only for page 1, for example right after onRefresh resets the counter.
        mAdapter.update(list, page == 1)
        // Checks the adapter's total after the update, so an empty later page leaves the label
        // hidden as long as earlier rows remain.
        emptyText!!.visibility = if(mAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun sucessOption() {

    }

    /**
     * Returns every page loaded so far, so selections on earlier pages are included.
     */
    fun getStaff():List<TeamPeople>?{
        return mAdapter.dataList
    }

    fun clearData() {
        mAdapter.dataList.forEach {
            it.isSelect = false
        }
        // Clears `isSelect` on every loaded page's items, then redraws them.
        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_select_staff

    companion object {
        /**
         * Stores only the process id, so the request type falls back to position 0.
         */
        fun newInstance(constructionProcessId: String): NewSelectStaffFragment {
            val fragment = NewSelectStaffFragment()
            val b = Bundle()
            b.putString("CONSTRUCTION_PROCESS_ID", constructionProcessId)
            fragment.arguments = b
            return fragment
        }
    }
}
