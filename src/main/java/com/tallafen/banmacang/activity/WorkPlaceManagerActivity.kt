/*
 * Shows a store's work-site list in a tabbed, pull-to-refresh screen and lets each item be listed
 * or unlisted. The store id, the selected tab's status and a load-more flag go to the presenter.
 * The presenter calls back workPlaceListSuccess, which fills the adapter and swaps the empty view.
 * Item clicks either open WorkPlaceSendActivity for a result or send a listing toggle. A
 * successful toggle shows workPlaceStatus and reloads the list.
 */
package com.tallafen.banmacang.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.WorkPlaceManagerAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WorkPlaceManagerListBean
import com.tallafen.banmacang.contract.WorkPlaceManagerContract
import com.tallafen.banmacang.presenter.WorkPlaceManagerPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import kotlinx.android.synthetic.main.activity_work_place_manager.*

class WorkPlaceManagerActivity : BaseTitleActivity<WorkPlaceManagerContract.WorkPlaceManagerPresenter>(), WorkPlaceManagerContract.WorkPlaceManagerView<WorkPlaceManagerContract.WorkPlaceManagerPresenter>, SpringView.OnFreshListener {
    // Built lazily on first use, so both initData and initView can safely refer to it.
    private val workPlaceManagerAdapter by lazy { WorkPlaceManagerAdapter(this) }
    // Status filter sent with the list request, indexed by tab position (all, listed, unlisted)
    private val tabIndex = arrayOf(-1, 1, 0)
    // Starts at -1, the same value as tabIndex[0], so the first load matches the initially
    // selected "all" tab.
    private var tabCurrentIndex = -1

    // Message shown after a successful toggle; it is set in itemFunctionClick just before the
    // request is sent.
    private var workPlaceStatus = "工地直播下架成功"
    // Read from shared preferences the first time a list request needs it.
    private val storeId by lazy { SharePreferencesUtil.getString(mContext, "USER_STORE_ID") }

    override fun initData() {
        presenter = WorkPlaceManagerPresenter(this)
        presenter.getWorkPlaceList(storeId, tabCurrentIndex, false)
        workPlaceManagerAdapter.itemLiveClick {
            // Reloads the current tab only when the launched screen returns RESULT_OK; the
            // subscription goes to addDisposable.
            val it2 = getAvoidOnResult()
                .startForResult(
                    WorkPlaceSendActivity.intentResultActivity(
                        this,
                        it.site_id,
                        it.site_name,
                        it.site_status
                    )
                )
                .filter { it.resultCode == RESULT_OK }
                .subscribe {
                    presenter.getWorkPlaceList(storeId, tabCurrentIndex, false)
                }

            addDisposable(it2)
        }
        workPlaceManagerAdapter.itemFunctionClick {
            // Toggle the listing state: unlisted items get listed, everything else gets unlisted
            val putaway: Int
            when (it.putaway) {
                0 -> {
                    workPlaceStatus = "工地直播上架成功"
                    putaway = 1
                }
                1 -> {
                    workPlaceStatus = "工地直播下架成功"
                    putaway = 0
                }
                else -> {
                    putaway = 0
                }
            }
            presenter.putWorkPlaceFunction(it.site_id, putaway)
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_work_place_manager
    }

    override fun initView() {
        setHeadTitle("装修工地")
        sp_work_place_manager.run {
            setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            setType(SpringView.Type.FOLLOW)
            setListener(this@WorkPlaceManagerActivity)
        }

        rv_work_place_manager.run {
            layoutManager = LinearLayoutManager(this@WorkPlaceManagerActivity)
            adapter = workPlaceManagerAdapter
        }

        tab_work_place_manager.run {
            addTab(tab_work_place_manager.newTab().setText("全部"))
            addTab(tab_work_place_manager.newTab().setText("已上架"))
            addTab(tab_work_place_manager.newTab().setText("未上架"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0; for example, position 2 gives
                    // tabIndex[2] = 0, the unlisted filter.
                    tabCurrentIndex = tabIndex[tab?.position ?: 0]
                    presenter.getWorkPlaceList(storeId, tabCurrentIndex, false)
                }
            })
        }
    }

    override fun onLoadmore() {
        // The presenter's page is advanced before the request, which passes true so the result is
        // treated as a further page.
        presenter.addPageStr()
        presenter.getWorkPlaceList(storeId, tabCurrentIndex, true)
        // The header and footer animation is ended right after the request is issued.
        sp_work_place_manager.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // Passes false, so the response is handled as a fresh first load.
        presenter.getWorkPlaceList(storeId, tabCurrentIndex, false)
        sp_work_place_manager.onFinishFreshAndLoad()
    }

    override fun workPlaceListSuccess(
        workPlaceManagerListBean: WorkPlaceManagerListBean,
        isPage: Boolean
    ) {
        // The second argument is the inverse of isPage: true for refreshes and tab changes, false
        // for load-more.
        workPlaceManagerAdapter.update(workPlaceManagerListBean.data.data_list, isPage.not())

        // Checks the adapter's total count after the update, so an empty extra page does not hide
        // rows already shown.
        if (workPlaceManagerAdapter.itemCount > 0) {
            tv_work_place_empty.visibility = View.GONE
            rv_work_place_manager.visibility = View.VISIBLE
        } else {
            tv_work_place_empty.visibility = View.VISIBLE
            rv_work_place_manager.visibility = View.GONE
        }

    }

    override fun workPlaceFunctionSuccess() {
        ToastUtils.showCenter(mContext,workPlaceStatus)
        // Reloads the current tab so the toggled item shows its new state.
        onRefresh()
    }
}
