/*
 * Shows a paged list of inquiry orders, filtered by a status chosen from tabs. initData asks the
 * presenter only for the status list. sucessOrderSatusData stores that list and adds one tab per
 * entry, and selecting a tab maps the tab position back to that entry's value and reloads page 1.
 * onRefresh and onLoadmore request pages of 10. sucessListData replaces or appends rows, records
 * has_next for the next load and toggles the empty view.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.AskGoodsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AskOrderListBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.contract.AskOrderContract
import com.tallafen.banmacang.presenter.AskOrderPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_new_order.*

/**
 * 询货单
 */
class AskOrderActivity : BaseTitleActivity<AskOrderContract.AskOrderPresenter>(),
	AskOrderContract.AskOrderView<AskOrderContract.AskOrderPresenter>, SpringView.OnFreshListener {

	/**
	 * 是否还有下一页
	 */
	private var hasNext = false

	/**
	 * 当前页码
	 */
	private var page = 0

	/**
	 * 当前询货单状态
	 */
	private var orderStatus = 0

	/**
	 * 询货单列表适配器
	 */
	private val mAdapter by lazy { AskGoodsAdapter(this) }

	/**
	 * 当前用户角色类型
	 */
	private var roleType = ""
	override fun initView() {
		setTitleMainBackground(R.color.cl_FFFFFF)
		setTitleLine(true)
		setHeadTitle(getString(R.string.ask_goods_order))
		// Read once here and compared with "supplier" when a row is tapped, to choose which screen
		// opens.
		roleType = SharePreferencesUtil.getString(mContext, "USER_GROUP_TYPE")
		rv_list.layoutManager = LinearLayoutManager(this)
		rv_list.adapter = mAdapter

		sv.type = SpringView.Type.FOLLOW
		sv.header = DefaultHeader(this)
		sv.footer = DefaultFooter(this)
		sv.listener = this
	}

	/**
	 * 询货单状态列表
	 */
	private var statusBean: OrderStatusBean? = null

	override fun initData() {
		presenter = AskOrderPresenter(this)
		// page is still 0 at this point, so the status request carries page 0; no list is
		// requested here, only through onRefresh.
		presenter.getOrderStatus(SaleOrderPostBean(null, 4, page, 10, null, null, null))
	}

	override fun initListener() {
		super.initListener()

		/**
		 * 状态切换
		 */
		tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabReselected(tab: TabLayout.Tab?) {
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {
			}

			override fun onTabSelected(tab: TabLayout.Tab?) {
				val position = tab?.position ?: 0
				// Tabs were added in the same order as statusBean.data, so the position picks the
				// matching status; a missing bean or entry falls back to status 0.
				orderStatus = statusBean?.data?.get(position)?.value ?: 0
				onRefresh()
			}
		})

		/**
		 * 跳转询货单详情
		 */
		mAdapter.itemCallBack {
			// Only a supplier opening an order with status 0 gets GoodsStockActivity for a result,
			// and only RESULT_OK reloads page 1.
			if (roleType == "supplier" && it.status == 0) {
				addDisposable(avoidOnResult.startForResult(GoodsStockActivity.intentActivity(this, it.order_id, it.inquiry_id))
					.filter { it.resultCode == Activity.RESULT_OK }
					.subscribe { onRefresh() })
			} else {
				CheckReceiveActivity.intentActivity(this, it.inquiry_id, 1)
			}
		}
	}

	override fun onRefresh() {
		// Page 1 makes sucessListData replace the rows instead of appending, and hasNext stays
		// false until the response arrives.
		page = 1
		hasNext = false
		presenter.getOrderList(SaleOrderPostBean(orderStatus, null, page, 10, 0, null, null))
		// The spring view is closed as soon as the request is sent, not when its data arrives.
		sv.onFinishFreshAndLoad()
	}

	override fun onLoadmore() {
		// For example, if page 2 reported has_next true, the next load requests page 3; page only
		// grows when a request is actually sent.
		if (hasNext) {
			page++
			presenter.getOrderList(SaleOrderPostBean(orderStatus, null, page, 10, 0, null, null))
		} else {
			showToast(getString(R.string.no_more_data))
		}
		sv?.onFinishFreshAndLoad()
	}

	override fun setContentView(): Int {
		return R.layout.activity_new_order
	}

	override fun sucessOrderSatusData(orderStatusBean: OrderStatusBean?) {
		this.statusBean = orderStatusBean
		orderStatusBean?.run {
			data?.forEach {
				tab.addTab(tab.newTab().setText(it.name))
			}
		}
	}

	override fun sucessListData(askOrderListBean: AskOrderListBean?) {
		hasNext = askOrderListBean?.data?.has_next ?: false
		mAdapter.update(askOrderListBean?.data?.inquiry_list, page == 1)
		// Checked after update, so it reflects the whole accumulated list rather than only the
		// last page.
		tv_empty.visibility = if (mAdapter.itemCount != 0) View.INVISIBLE else View.VISIBLE
	}
}
