/*
 * Lists the bill records of one wallet, with paging and two filters, month and trade type.
 * intentActivity passes the wallet id. initData then creates the presenter and fires the first
 * request. Each filter choice or pull-down resets to page 1 and requests again with the same
 * parameter map. Pull-up asks for the next page only while the last response reported has_next.
 * The presenter answers through successBillList, which feeds the adapter and rewrites the income
 * and expense totals.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BJBillListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BjBillListBean
import com.tallafen.banmacang.bean.PopSortBean
import com.tallafen.banmacang.contract.BjBillListContract
import com.tallafen.banmacang.presenter.BjBillListPresenter
import com.tallafen.banmacang.widget.LocalSortPop
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.app_activity_bj_bill_list.*

class BjBillListActivity :
    BaseTitleActivity<BjBillListContract.BjBillListPresenter>(),
    BjBillListContract.BjBillListView<BjBillListContract.BjBillListPresenter>,
    SpringView.OnFreshListener {

    override fun setContentView(): Int {
        return R.layout.app_activity_bj_bill_list
    }

    override fun initView() {
        setHeadTitle(getString(R.string.account_details))
        monthPop.setData(monthList)
        kindPop.setData(kindList)
        setTypeFace(tv_income)
        setTypeFace(tv_pay_out)
        // SpringView calls onRefresh on a pull-down and onLoadmore on a pull-up, because this
        // activity is registered as its listener.
        sv.setHeader(DefaultHeader(this))
        sv.setFooter(DefaultFooter(this))
        sv.setType(SpringView.Type.FOLLOW)
        sv.setListener(this)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_list.isNestedScrollingEnabled = false
        rv_list.isFocusableInTouchMode = false
    }

    // The adapter is created on first access, which is in initView when it is attached to the
    // list.
    private val mAdapter: BJBillListAdapter by lazy { BJBillListAdapter(this) }

    // This flag is set from the latest response and decides whether onLoadmore sends a request.
    private var hasNext = false
    // month and tradeType hold the chosen PopSortBean value as an Int and go into every request.
    // Both start at 0, the value of the first entry in each list.
    private var month = 0
    private var tradeType = 0
    // This is the page of the next request. onRefresh resets it to 1, and onLoadmore raises it.
    private var page = 1
    private var walletId = ""
    override fun initData() {
        walletId = intent.getStringExtra("WALLET_ID") ?: ""
        // The presenter has to exist before onRefresh runs, because onRefresh uses it at once.
        presenter = BjBillListPresenter(this)
        onRefresh()
    }

    // lazy delays building the popups until first use, which happens in initView when their data
    // is set.
    private val monthPop: LocalSortPop by lazy { LocalSortPop(this) }
    private val kindPop: LocalSortPop by lazy { LocalSortPop(this) }

    // Every value is a numeric string, because the select callbacks convert it with toInt. The key
    // is shown as the filter's label.
    private var monthList: ArrayList<PopSortBean> = arrayListOf(
        PopSortBean("不限", "0"),
        PopSortBean("一月", "1"),
        PopSortBean("二月", "2"),
        PopSortBean("三月", "3"),
        PopSortBean("四月", "4"),
        PopSortBean("五月", "5"),
        PopSortBean("六月", "6"),
        PopSortBean("七月", "7"),
        PopSortBean("八月", "8"),
        PopSortBean("九月", "9"),
        PopSortBean("十月", "10"),
        PopSortBean("十一月", "11"),
        PopSortBean("十二月", "12")
    )
    private var kindList: ArrayList<PopSortBean> = arrayListOf(
        PopSortBean("不限", "0"),
        PopSortBean("充值", "1"),
        PopSortBean("提现", "2"),
        PopSortBean("交易", "3"),
        PopSortBean("奖金", "4"),
        PopSortBean("退款", "5")
    )

    override fun initListener() {
        super.initListener()
        tv_month.setOnClickListener {
            monthPop.showPop(view_bg)
            setUi(0, true)
        }
        tv_kind.setOnClickListener {
            kindPop.showPop(view_bg)
            setUi(1, true)
        }
        monthPop.locaSortCallBack {
            // For example, picking the entry with value "3" sets month to 3 and shows its key on
            // tv_month. It then reloads from page 1 with month=3, while tradeType keeps its
            // current value.
            month = it.value!!.toInt()
            tv_month.text = it.key
            onRefresh()
        }
        kindPop.locaSortCallBack {
            tradeType = it.value!!.toInt()
            tv_kind.text = it.key
            onRefresh()
        }
        // Dismissing either popup, whether by a choice or otherwise, turns both arrows back to the
        // down icon.
        monthPop.localPopDimiss {
            setUi(0, false)
        }
        kindPop.localPopDimiss {
            setUi(1, false)
        }
        // Tapping a row opens its detail screen with the item the adapter hands back.
        mAdapter.itemCallBack {
            BjBillDetailsActivity.intentActivity(this, it)
        }

    }

    // Position 0 is the month filter and 1 is the kind filter. Only the named filter shows the up
    // arrow while it is open, and isOpen false returns both to the down arrow.
    private fun setUi(position: Int, isOpen: Boolean) {
        iv_month_sort.setImageResource(
            if (position == 0 && isOpen) R.mipmap.icon_sort_up
            else R.mipmap.icon_bj_sort_down
        )
        iv_kind_sort.setImageResource(
            if (position == 1 && isOpen) R.mipmap.icon_sort_up
            else R.mipmap.icon_bj_sort_down
        )
    }

    override fun onLoadmore() {
        // When hasNext is false, the last page has been reached, so no request is sent and only a
        // toast appears.
        if (hasNext) {
            // page rises before the request, so the later successBillList sees page > 1 and passes
            // false to update.
            page++
            presenter.getBillList(
                mapOf(
                    "wallet_id" to walletId,
                    "page" to page,
                    "pagesize" to 20,
                    "status" to 1,
                    "trade_type" to tradeType,
                    "month" to month
                )
            )
        } else {
            showToast(getString(R.string.no_more_data))
        }
        // The header and footer animation is closed right after the request is issued, not when
        // its result arrives.
        sv.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        page = 1
        presenter.getBillList(
            mapOf(
                "wallet_id" to walletId,
                "page" to page,
                "pagesize" to 20,
                "status" to 1,
                "trade_type" to tradeType,
                "month" to month
            )
        )
        sv.onFinishFreshAndLoad()
    }

    // billListBean or its data may be null. In that case the list and the totals stay as they
    // were, but the empty view is still recomputed.
    override fun successBillList(billListBean: BjBillListBean?) {

        billListBean?.data?.apply {
            hasNext = this.has_next
            // The second argument is true only for page 1, which marks the result as a fresh first
            // page.
            mAdapter.update(this.data_list, page == 1)
            // Html.fromHtml colours only the symbol and the amount. For example, a total_income of
            // 12.5 shows the label, then the yuan_symbol string and 12.5 in the font colour.
            tv_income.text =
                Html.fromHtml("收入<font color=#ff5930> ${getString(R.string.yuan_symbol) + this.total_income}</font>")
            tv_pay_out.text =
                Html.fromHtml("支出<font color=#ff5930> ${getString(R.string.yuan_symbol) + this.total_expenditure}</font>")
        }
        // The empty hint shows only when the adapter holds no items after this update.
        tv_empty.visibility = if (mAdapter.itemCount != 0) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        /**
         * The WALLET_ID key must match what initData reads. A missing extra becomes an empty
         * wallet_id in every request.
         */
        fun intentActivity(context: Context, walletId: String) {
            val intent = Intent(context, BjBillListActivity::class.java)
            intent.putExtra("WALLET_ID", walletId)
            context.startActivity(intent)
        }
    }

}
