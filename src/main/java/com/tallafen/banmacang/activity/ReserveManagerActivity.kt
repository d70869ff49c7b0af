/*
 * Shows a paged list of decoration reservations across three tabs, each mapped to a followResult
 * code (0, 1, -1) that goes with every fetch to the presenter. The first load, tab switches,
 * pull-to-refresh and a successful return from the follow-up screen all fetch with isPage false.
 * Load-more first calls addPageStr and then fetches with isPage true. Results come back through
 * decorateReservationListSuccess, which feeds the adapter, updates the pending-tab count and
 * toggles the empty view. Tapping an item opens ReserveWriteFollowActivity, and tapping its phone
 * checks call permission before dialing.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ReserveManagerAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DecorateReservationList
import com.tallafen.banmacang.bean.DecorateReservationListBean
import com.tallafen.banmacang.contract.ReserveManagerContract
import com.tallafen.banmacang.presenter.ReserveManagerPresenter
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_reserve_manager.*

/**
 * 预约管理
 */
class ReserveManagerActivity : BaseTitleActivity<ReserveManagerContract.ReserveManagerPresenter>()
    , ReserveManagerContract.ReserveManagerView<ReserveManagerContract.ReserveManagerPresenter>, SpringView.OnFreshListener {

    // Every fetch and the success callback read this; tab 0 sets it to 0, tab 1 to 1 and tab 2 to
    // -1.
    private var followResult: Int = 0   //0-待处理 1-转客户 -1无意向

    /**预约列表 adapter*/
    private val reserveManagerAdapter: ReserveManagerAdapter<DecorateReservationList> by lazy {
        ReserveManagerAdapter<DecorateReservationList>(mContext)
    }

    /**权限获取*/
    private val rxPermission : RxPermissions by lazy {
        RxPermissions(this)
    }

    override fun initView() {
        setHeadTitle("预约管理")
        rv_reserve_manager.layoutManager = LinearLayoutManager(mContext)
        rv_reserve_manager.adapter = reserveManagerAdapter
        sp_reserve_manager.setHeader(DefaultHeader(this))
        sp_reserve_manager.setFooter(DefaultFooter(this))
        sp_reserve_manager.setType(SpringView.Type.FOLLOW)
        sp_reserve_manager.setListener(this)
        // Only this first tab carries a count; it starts at 0 and is rewritten in
        // decorateReservationListSuccess while the pending filter is active.
        tab_reserve_manager.addTab(tab_reserve_manager.newTab().setText("待处理（0）"))
        tab_reserve_manager.addTab(tab_reserve_manager.newTab().setText("转客户"))
        tab_reserve_manager.addTab(tab_reserve_manager.newTab().setText("无意向"))
        tab_reserve_manager.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0; each branch stores the new filter before
                // fetching, so later refresh, load-more and result callbacks reuse it.
                when (tab?.position ?: 0) {
                    0 -> {
                        followResult = 0
                        presenter.getDecorateReservationList(followResult, false)
                    }
                    1 -> {
                        followResult = 1
                        presenter.getDecorateReservationList(followResult, false)
                    }
                    2 -> {
                        followResult = -1
                        presenter.getDecorateReservationList(followResult, false)
                    }
                }
            }
        })
    }

    override fun initData() {
        // The presenter is created here and is used by every fetch in this class.
        presenter = ReserveManagerPresenter(this)
        presenter.getDecorateReservationList(followResult, false)
    }

    override fun initListener() {
        reserveManagerAdapter.itemClick {
            // The item id is passed to the follow-up screen, and the subscription is registered
            // with addDisposable; only a RESULT_OK return, which ReserveWriteFollowActivity sets
            // after a successful submit, reloads the current tab.
            addDisposable(avoidOnResult.startForResult(ReserveWriteFollowActivity.intentActivity(this@ReserveManagerActivity, it))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe { presenter.getDecorateReservationList(followResult, false) })
        }
        reserveManagerAdapter.itemPhoneClick {
            // If the call permissions are already held, the number is dialed at once; otherwise
            // only the first entry of neededCallPermissions is requested, only a grant leads to
            // callPhone, and both denial cases show the same toast.
            if (!PermissionUtils.checkMyPermissions(targetActivity, PermissionUtils.neededCallPermissions)) {
                addDisposable(rxPermission
                    .requestEachCombined(PermissionUtils.neededCallPermissions.get(0))
                    .subscribe { permission ->
                        when {
                            permission.granted -> { this.callPhone(it) }
                            permission.shouldShowRequestPermissionRationale -> { showToast("获取电话权限失败") }
                            else -> {  showToast("获取电话权限失败") }
                        }
                    })
            } else { this.callPhone(it) }
        }
    }

    override fun onLoadmore() {
        // The page step comes before the fetch so that the request uses the advanced page; isPage
        // true makes the success callback pass false as the adapter's update flag.
        presenter.addPageStr()
        presenter.getDecorateReservationList(followResult, true)
        // The refresh and load indicators are closed as soon as the request is issued, not when
        // its result arrives.
        sp_reserve_manager.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        presenter.getDecorateReservationList(followResult, false)
        sp_reserve_manager.onFinishFreshAndLoad()
    }

    override fun decorateReservationListSuccess(decorateReservationListBean: DecorateReservationListBean, isPage: Boolean) {
        with(decorateReservationListBean.data.data_list) {
            // The second argument is the inverse of isPage: it is true for the first load, tab
            // switches, refreshes and follow-up returns, and false for load-more.
            reserveManagerAdapter.update(this, !isPage)
        }
        if (followResult == 0) {
            tab_reserve_manager.getTabAt(0)?.text = "待处理（${decorateReservationListBean.data.total_count}）"
        }
        // The empty view follows the adapter's item count after the update, so it reflects every
        // row the adapter holds rather than the size of this response.
        if (reserveManagerAdapter.itemCount > 0) {
            isVisibleView(false)
        } else {
            isVisibleView(true)
        }
    }

    /**判断是否显示空布局*/
    private fun isVisibleView(isEmpty: Boolean) {
        if (isEmpty) {
            tv_reserve_empty.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the empty text's layout space instead of removing it, as GONE would.
            tv_reserve_empty.visibility = View.INVISIBLE
        }
    }

    override fun setContentView(): Int = R.layout.activity_reserve_manager

}
