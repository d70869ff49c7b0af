/*
 * Shows a paged list of decoration sites for one store, with tabs that filter the list by site
 * status. Refresh sets page to 1 and load more increments it. Both send the same request with page
 * size 20, the store ID and the current siteStatus. successWokPlace passes the new items to the
 * adapter, along with whether page is 1, and shows the empty view when the adapter has no items.
 * The tabs are built once, from the counts in the first response that carries data. Selecting a
 * tab maps its position to a status code and refreshes. Tapping an item opens the details screen
 * for its site_id.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.WorkPlaceAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WorkPlaceBean
import com.tallafen.banmacang.contract.WorkPlaceContract
import com.tallafen.banmacang.presenter.WorkPlacePresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_work_place.*

/**
 * 装修工地
 */
class WorkPlaceActivity : BaseTitleActivity<WorkPlaceContract.WorkPlacePresenter>(),
    WorkPlaceContract.WorkPlaceView<WorkPlaceContract.WorkPlacePresenter>, SpringView.OnFreshListener {

    // Starts at 0; the tab listener sets it to 5 for position 1, 1 for position 2 and 0 for any
    // other position.
    private var siteStatus = 0
    private val mAdapter: WorkPlaceAdapter by lazy { WorkPlaceAdapter(this@WorkPlaceActivity) }
    // Shared by refresh and load more; successWokPlace checks page == 1 when it hands data to the
    // adapter.
    private var page = 1
    private var titleList = ArrayList<String>()
    private var storeId: String = ""
    // Becomes false only after a response with non-null data, so a response without data leaves
    // tab creation pending and later counts never change the titles.
    private var isFirst = true

    override fun setContentView(): Int {
        return R.layout.activity_work_place
    }

    override fun initView() {
        setHeadTitle("装修工地")
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        sv.header = DefaultHeader(this)
        sv.footer = DefaultFooter(this)
        sv.type = SpringView.Type.FOLLOW
        sv.setListener(this)
    }

    override fun initData() {
        storeId = intent.getStringExtra("STORE_ID") ?: ""
        presenter = WorkPlacePresenter(this)
        // First request, sent with page 1 and status 0.
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 标签位置对应的工地状态
                siteStatus = when (tab?.position ?: 0) {
                    1 -> 5
                    2 -> 1
                    else -> 0
                }
                onRefresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        mAdapter.itemCallBack {
            // site_id is passed as a nullable value, because the clicked item may be null.
            WorkPlaceDetailsActivity.intentActivity(mContext, it?.site_id)
        }
    }

    override fun successWokPlace(workPlaceBean: WorkPlaceBean?) {
        workPlaceBean?.data?.let { data ->
            mAdapter.update(data.scheme_list, page == 1)
            if (isFirst) {
                titleList.add("全部")
                // The titles embed counts from the response; for example, an end_count of 3 gives
                // "竣工(3)".
                titleList.add("竣工(${data.end_count})")
                titleList.add("在建中(${data.ing_count})")
                for (i in titleList) {
                    tab.addTab(tab.newTab().setText(i))
                }
            }
            isFirst = false
        }
        // Runs even when data is null, so an empty adapter always shows the empty view and hides
        // the list.
        tv_empty.visibility = if (mAdapter.itemCount == 0) VISIBLE else GONE
        sv.visibility = if (mAdapter.itemCount == 0) GONE else VISIBLE
    }

    override fun onLoadmore() {
        sv.onFinishFreshAndLoad()
        // Incremented before the request, so it asks for the next page; for example, 1 becomes 2
        // after the first page.
        page++
        presenter.getWorkPlace(
            mapOf(
                "page" to page,
                "pagesize" to 20,
                "store_id" to storeId,
                "site_status" to siteStatus
            )
        )
    }

    override fun onRefresh() {
        sv.onFinishFreshAndLoad()
        // Resetting to 1 makes the next response take the page == 1 path in successWokPlace.
        page = 1
        presenter.getWorkPlace(
            mapOf(
                "page" to page,
                "pagesize" to 20,
                "store_id" to storeId,
                "site_status" to siteStatus
            )
        )
    }

    companion object {
        /**
         * 跳转至页面
         */
        fun intentActivity(context: Context, storeId: String) {
            val intent = Intent(context, WorkPlaceActivity::class.java)
            // The key must match the "STORE_ID" read in initData, which treats a missing extra as
            // "".
            intent.putExtra("STORE_ID", storeId)
            context.startActivity(intent)
        }
    }

}
