/*
 * Shows the project team list for one construction process, with pull-to-refresh and load-more
 * driven by a SpringView. Here the presenter, not the fragment, holds the request parameters and
 * the page state. initData registers the type and process id once, then asks for the first list.
 * Refresh and load-more only tell the presenter whether the next response is a new page.
 * ProjectTeamDataSuccess uses that flag to pick between replacing the rows and passing new rows to
 * update.
 */
package com.tallafen.banmacang.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PTContentAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.ProjectTeamModel
import com.tallafen.banmacang.contract.PTContentContract
import com.tallafen.banmacang.presenter.PTContentPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class ProjectTeamFragment : BaseFragment<PTContentContract.PTContentPresenter>(), PTContentContract.PTContentView<PTContentContract.PTContentPresenter>, SpringView.OnFreshListener {

    private val mAdapter by lazy { PTContentAdapter(mContext) }
    private var position = 0
    var emptyText: TextView?=null
    private var spTeam:SpringView?=null

    private var CONSTRUCTION_PROCESS_ID = ""
    override fun initView(view: View) {
        val recyclerview = view.findViewById<RecyclerView>(R.id.recyclerview)
        spTeam = view.findViewById(R.id.sp_team)
        emptyText = view.findViewById(R.id.tv_empty)
        spTeam!!.setHeader(DefaultHeader(targetActivity as Context?))
        spTeam!!.setFooter(DefaultFooter(targetActivity as Context?))
        spTeam!!.setType(SpringView.Type.FOLLOW)
        spTeam!!.setListener(this)

        val layoutManager = LinearLayoutManager(mContext)
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = mAdapter
        recyclerview.setHasFixedSize(true)
        recyclerview.isFocusableInTouchMode = false
        recyclerview.isNestedScrollingEnabled = false
    }

    override fun initData() {
        arguments?.let {
            // No "position" is put in by newInstance, so this reads 0 and maps to type "1".
            position = it.getInt("position")
            CONSTRUCTION_PROCESS_ID = it.getString("CONSTRUCTION_PROCESS_ID", "")
        }

        prsenter = PTContentPresenter(this)
        // The parameters are set once here; later refresh and load-more calls send only the paging
        // flag.
        prsenter.addParams(if (position == 0) "1" else "2", CONSTRUCTION_PROCESS_ID)
        // false marks the first load, so its response replaces the adapter's list.
        prsenter.projectTeamData(false)
    }

    override fun ProjectTeamDataSuccess(projectTeamModel: ProjectTeamModel, isPage: Boolean) {
        // isPage echoes the flag given to projectTeamData. false replaces the list through
        // setDataList, and true passes the rows to update.
        if (!isPage) {
            mAdapter.setDataList(projectTeamModel.data.list)
        } else {
            mAdapter.update(projectTeamModel.data.list)
        }
        // The empty label is shown only when the adapter holds no rows after the change.
        emptyText!!.visibility = if(mAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun onRefresh() {
        // Ends the spinner at once, without waiting for the response.
        spTeam!!.onFinishFreshAndLoad()
        prsenter.projectTeamData(false)
    }

    override fun onLoadmore() {
        spTeam!!.onFinishFreshAndLoad()
        // Advances the presenter's page before projectTeamData(true), so the request follows the
        // new page value.
        prsenter.addPageStr()
        prsenter.projectTeamData(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ptcontent

    companion object {
        /**
         * Puts only the process id in the arguments.
         */
        fun newInstance(constructionProcessId: String): ProjectTeamFragment {
            val fragment = ProjectTeamFragment()
            val b = Bundle()
            b.putString("CONSTRUCTION_PROCESS_ID", constructionProcessId)
            fragment.arguments = b
            return fragment
        }
    }
}
