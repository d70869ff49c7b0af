/*
 * Shows a pull-to-refresh, paged list of work projects fetched through the presenter with the
 * fixed type "construction", and highlights the project whose id arrived in the launching intent.
 * Refresh and load-more adjust `page` and ask the presenter for that page. The `sucess` callback
 * then stores `hasNext`, hands the rows to the adapter and toggles the empty view. The screen
 * closes itself when a `WorkProjUseModel` event arrives on the event bus.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectWorkProjectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.WorkProjBean
import com.tallafen.banmacang.contract.SelectWorkProjectContract
import com.tallafen.banmacang.presenter.SelectWorkProjectPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_select_work_project.*

import org.greenrobot.eventbus.Subscribe

/**
 * 选择工作项目
 *
 */
class SelectWorkProjectActivity : BaseTitleActivity<SelectWorkProjectContract.SelectWorkProjectPresenter>(), SelectWorkProjectContract.SelectWorkProjectView<SelectWorkProjectContract.SelectWorkProjectPresenter>, SpringView.OnFreshListener {
    /**
     * Set only from the last response; a missing `data` or `has_next` counts as no more pages, so
     * load-more then only shows a toast.
     */
    private var hasNext: Boolean = false
    /**
     * One-based page number shared by refresh, load-more and `sucess`, which treats page 1 as a
     * fresh list.
     */
    private var page = 1
    private val mAdapter by lazy { SelectWorkProjectAdapter(this) }
    /**
     * Assigned in `initView` before the adapter reads it; a missing extra becomes an empty string.
     */
    private lateinit var projectId: String

    companion object {
        /**
         * Passes the id under the "id" key, which `initView` reads back.
         */
        fun intentActivity(context: Context, projectId: String?) {
            val intent = Intent(context, SelectWorkProjectActivity::class.java)
            intent.putExtra("id", projectId)
            context.startActivity(intent)
        }
    }

    override fun onRefresh() {
        page = 1
        presenter.workProj("construction", page.toString())
        // Stops the refresh animation right after the request is sent, not when the response
        // arrives.
        sv.onFinishFreshAndLoad()

    }

    override fun onLoadmore() {
        if (!hasNext) {
            showToast(getString(R.string.no_more_data))
        } else {
            // The page is advanced before the request, so the response is handled as a non-first
            // page.
            page++
            presenter.workProj("construction", page.toString())
        }
        sv.onFinishFreshAndLoad()
    }

    override fun sucess(workProjBean: WorkProjBean?) {
        hasNext = workProjBean?.data?.has_next ?: false
        // The `page == 1` flag tells the adapter whether the rows start a new list.
        mAdapter.update(workProjBean?.data?.list, page == 1)
        ll_empty.visibility = if (mAdapter.itemCount == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // The title line is turned on only while the list is empty.
        setTitleLine(mAdapter.itemCount == 0)
    }

    override fun initData() {
    }

    override fun initView() {
        setHeadTitle(getString(R.string.select_working_project))
        projectId = intent.getStringExtra("id") ?: ""
        sv.setHeader(DefaultHeader(this))
        sv.setFooter(DefaultFooter(this))
        sv.setType(SpringView.Type.FOLLOW)
        sv.setListener(this)
        rv_list?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(this)
        }
        mAdapter.setProjId(projectId)

        // The presenter must exist before the first request, which asks for page 1.
        presenter = SelectWorkProjectPresenter(this)
        presenter.workProj("construction", page.toString())
    }

    override fun setContentView(): Int {
        return R.layout.activity_select_work_project
    }

    @Subscribe
    fun onEvent(msg: EventBusModel.WorkProjUseModel) {
        // Closes this picker when the event bus reports that a work project was used.
        finish()
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }
}
