/*
 * Shows the user's commission orders in a list filtered by order-status tabs, with pull-to-refresh
 * and load-more. Tab names and status codes come from two parallel string arrays, and each tab
 * change, refresh or load-more asks the presenter for data using the current status code. The
 * presenter answers through getOrderCommissionSuccess, which fills the adapter and switches
 * between the list and the empty-state view. initData creates the presenter, which every listener
 * here later uses.
 */
package com.tallafen.banmacang.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.OrderCommissionAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.OrderListBean
import com.tallafen.banmacang.contract.OrderCommissionContract
import com.tallafen.banmacang.presenter.OrderCommissionPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.app_activity_order_commission.*

/**
 * 我的分佣订单
 */
class OrderCommissionActivity : BaseTitleActivity<OrderCommissionContract.OrderCommissionPresenter>(),
  OrderCommissionContract.OrderCommissionView<OrderCommissionContract.OrderCommissionPresenter>,
  SpringView.OnFreshListener {

  private val orderCommissionAdapter: OrderCommissionAdapter by lazy {
    OrderCommissionAdapter(this)
  }
  private lateinit var orderStatusName: Array<out String>
  private lateinit var orderStatus: Array<out String>
  // Holds a status code taken from orderStatus, not a tab position; "0" is used for the first
  // fetch in initData, before any tab is selected.
  private var orderIndex: String = "0"

  override fun setContentView(): Int {
    return R.layout.app_activity_order_commission
  }

  override fun initView() {
    setHeadTitle("我的分佣订单")

    orderStatusName = resources.getStringArray(R.array.order_status_name)
    // Indexed by tab position, so it needs at least as many entries as orderStatusName; selecting
    // the tab at position 2 sends orderStatus[2].
    orderStatus = resources.getStringArray(R.array.order_status)
    val list = rv_order_commission

    list.layoutManager = LinearLayoutManager(mContext)
    list.adapter = orderCommissionAdapter

    //实现加载更多
    val mspring = sp_order_commission

    mspring.header = DefaultHeader(mContext)
    mspring.footer = DefaultFooter(mContext)
    mspring.type = SpringView.Type.FOLLOW
    mspring.setListener(this)

    // 初始化tablayout
    for (i in orderStatusName) {
      tab_order_commission.addTab(tab_order_commission.newTab().setText(i))
    }

    tab_order_commission.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, the first status code.
        orderIndex = orderStatus[tab?.position ?: 0]
        // false marks a first-page request, so the result replaces the list instead of extending
        // it.
        presenter.getOrderCommissionData(false, orderIndex)
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {

      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {

      }

    })

  }

  override fun initData() {
    presenter = OrderCommissionPresenter(this)
    presenter.getOrderCommissionData(false, orderIndex)
  }

  override fun getOrderCommissionSuccess(orderListBean : OrderListBean,isPage: Boolean) {
    // Only a load-more response (isPage true) goes through update; every other response replaces
    // the adapter's data.
    if(!isPage){
      orderCommissionAdapter.setDataList(orderListBean.data.order_list)
    } else {
      orderCommissionAdapter.update(orderListBean.data.order_list)
    }
    orderCommissionAdapter.notifyDataSetChanged()
    // itemCount covers everything the adapter holds, so a load-more that brings no new orders
    // still leaves the list visible.
    if (orderCommissionAdapter.itemCount > 0) {
      tv_order_commission_empty.visibility = View.GONE
      rv_order_commission.visibility = View.VISIBLE
      cl_order_commission.setBackgroundColor(
        ContextCompat.getColor(
          this,
          R.color.cl_f4f4f4
        )
      )
    } else {
      tv_order_commission_empty.visibility = View.VISIBLE
      rv_order_commission.visibility = View.GONE
      cl_order_commission.setBackgroundColor(
        ContextCompat.getColor(
          this,
          R.color.cl_FFFFFF
        )
      )
    }
  }

  override fun onRefresh() {
    presenter.getOrderCommissionData(false, orderIndex)
    // The spring animation is ended right after the request is issued, not when its data arrives.
    sp_order_commission.onFinishFreshAndLoad()
  }

  override fun onLoadmore() {
    // The page counter is advanced before the paged request is made.
    presenter.addPageStr()
    presenter.getOrderCommissionData(true, orderIndex)
    sp_order_commission.onFinishFreshAndLoad()
  }

}
