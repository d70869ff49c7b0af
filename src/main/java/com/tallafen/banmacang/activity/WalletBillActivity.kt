/*
 * Shows a paged list of wallet bills with a side drawer of filters and a month picker. initData
 * reads the wallet type from the launching Intent, creates the presenter and calls onRefresh.
 * onRefresh and onLoadmore fill the shared map from the filter fields, page and selected month,
 * then pass it to presenter.getList, and the result arrives in sucessListData. The drawer's
 * confirm button and the month picker both restart the list from page one. Scrolling rewrites the
 * time header from the first visible bill.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.WalletAdapter
import com.tallafen.banmacang.adapter.WalletBillSortAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.BillListBean
import com.tallafen.banmacang.bean.WalletSortBean
import com.tallafen.banmacang.bean.WalletSortData
import com.tallafen.banmacang.contract.WalletBillContract
import com.tallafen.banmacang.presenter.WalletBillPresenter
import com.tallafen.banmacang.utils.L
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class WalletBillActivity : BaseActivity<WalletBillContract.WalletBillPresenter>(),
    WalletBillContract.WalletBillView<WalletBillContract.WalletBillPresenter>,
    SpringView.OnFreshListener {


    /**
     * Both adapters are created on first access, which happens in initView when they are attached
     * to their RecyclerViews.
     */
    private val sortAdapter: WalletBillSortAdapter by lazy { WalletBillSortAdapter(this) }
    private val mAdapter: WalletAdapter by lazy { WalletAdapter(this) }
    /**
     * The two drawer groups; their isSelect flags are read by the confirm button and cleared by
     * the reset button.
     */
    private val sortData: ArrayList<WalletSortBean> = arrayListOf()
    private val payKindBean: ArrayList<WalletSortData> = arrayListOf()
    private val payBean: ArrayList<WalletSortData> = arrayListOf()
    private val timePickDialog: TimePickDialog by lazy { TimePickDialog(this, 1) }

    /**
     * Request filter codes. An empty value leaves its key out of the request map.
     */
    private var income_type: String = ""
    private var trade_type: String = ""
    /**
     * Sent as "type" on every request and on to the detail screen; empty when the extra is
     * missing.
     */
    private var wallType: String = ""
    private var page = 1
    /**
     * Set from the last response and checked by onLoadmore before it asks for another page.
     */
    private var hasNext = false
    /**
     * Last month label the scroll listener wrote, kept so the header is only rewritten when the
     * first visible bill falls in a different month.
     */
    private var time: String = ""

    companion object {
        fun intentActivity(context: Context, walletType: String) {
            val intent = Intent(context, WalletBillActivity::class.java)
            // This key must match the one initData reads.
            intent.putExtra("WALLET_TYPE", walletType)
            context.startActivity(intent)
        }
    }

    override fun initView() {

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.wallet_bill)
        findViewById<ImageView>(R.id.iv_right_two).visibility = View.INVISIBLE
        val springView = findViewById<SpringView>(R.id.sv)
        springView.header = DefaultHeader(this)
        springView.footer = DefaultFooter(this)
        springView.type = SpringView.Type.FOLLOW
        springView.listener = this

        findViewById<RecyclerView>(R.id.rv_sort_list).apply {
            adapter = sortAdapter
            layoutManager = LinearLayoutManager(this@WalletBillActivity)
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@WalletBillActivity)
        }
        payKindBean.add(WalletSortData("收入", false))
        payKindBean.add(WalletSortData("支出", false))
        payBean.add(WalletSortData("销售订单", false))
        payBean.add(WalletSortData("采购订单", false))
        payBean.add(WalletSortData("充值", false))
        payBean.add(WalletSortData("提现", false))

        sortData.add(WalletSortBean("收支类型", payKindBean))
        sortData.add(WalletSortBean("交易类型", payBean))
        // The order added here is the order the groups appear in the drawer.
        sortAdapter.setDataList(sortData)

        //初始化时间
        val timesChineseYM =TimeUtils.getChinesYM(TimeUtils.getCurTimeDate())
        // The header shows the current month before any bills load.
        setTimeTitle(timesChineseYM)

    }

    override fun initData() {
        wallType = intent.getStringExtra("WALLET_TYPE") ?: ""
        presenter = WalletBillPresenter(this)
        // wallType is set above, so this first request already carries the wallet type.
        onRefresh()
    }


    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            timePickDialog.show()
        }
        timePickDialog.setTimePickListener {
            // The picked date is stored in TIME_YM form for the month_time filter, while the
            // header gets a separately formatted label.
            selectTime = TimeUtils.date2String(it, TimeUtils.TIME_YM)
            setTimeTitle(StringUtil.timesChineseYM(it.time.toString()))
            onRefresh()
        }

        timePickDialog.setTimeClearCallBack {
            // Clearing drops the month_time filter and puts the current month back in the header.
            selectTime = ""
            setTimeTitle(TimeUtils.getChinesYM(TimeUtils.getCurTimeDate()))
            onRefresh()
        }

        /*drawerlayout*/
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.RIGHT)
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            /*交易类型*/
            trade_type =
                when (payBean.filter { it.isSelect }.getOrNull(0)?.txt) {
                    "销售订单" -> "3"
                    "采购订单" -> "4"
                    "充值" -> "1"
                    "提现" -> "2"
                    else -> ""
                }
            /*收入*/
            income_type =
                when (payKindBean.filter { it.isSelect }.getOrNull(0)?.txt) {
                    "收入" -> "1"
                    "支出" -> "2"
                    else -> ""
                }

            // Filters take effect only here; toggling entries alone does not reload the list.
            onRefresh()

            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.RIGHT)
        }
        /*界面返回*/
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            finish()
        }
        /*重置*/
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Only the selections are cleared. The stored codes keep their old values until
            // confirm is pressed, which then sets both to "".
            payBean.forEach { it.isSelect = false }
            payKindBean.forEach { it.isSelect = false }
            sortAdapter.notifyDataSetChanged()
        }

        findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set on this list in initView.
                val manager:LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                L.e("获取到的当前第一个可见位置$findFirstVisibleItemPosition")
                if (mAdapter.dataList?.isNotEmpty() == true){
                    // trade_time is multiplied by 1000, so it is treated as seconds: 1,700,000,000
                    // becomes 1,700,000,000,000 ms before formatting.
                    val newTime:String = TimeUtils.milliseconds2String((mAdapter.dataList[findFirstVisibleItemPosition].trade_time)*1000, TimeUtils.CHINESE_YM)
                    if (newTime!=time){
                        setTimeTitle(newTime)
                        time = newTime
                    }
                }

            }
        })

        mAdapter.itemCallBack {
            // Opens the detail screen for the tapped bill with the same wallet type.
            BillDetailsActivity.intentActivity(this, it.wallet_detail_id, wallType)
        }

    }


    override fun sucessListData(bean: BillListBean?) {
        billListBean = bean
        // A null bean or missing data counts as having no further page.
        hasNext = bean?.data?.has_next == true
        // The flag is true only while page is 1, which means after onRefresh and before any
        // load-more.
        mAdapter.update(bean?.data?.list, page == 1)
        // The empty view shows when the adapter holds no items after the update.
        findViewById<TextView>(R.id.tv_empty).visibility =
            if (mAdapter.itemCount != 0) View.INVISIBLE else View.VISIBLE
    }

    private var billListBean: BillListBean? = null
    /**
     * Shared by both request methods and cleared before each one, so filters from an earlier
     * request do not linger.
     */
    private val map = ArrayMap<String, String>()
    private var selectTime = ""
    override fun onRefresh() {
        page = 1
        // Until the response arrives, a load-more shows the no-more-data toast instead of sending
        // a request.
        hasNext = false
        map.clear()

        if (income_type.isNotBlank()) {
            map["income_type"] = income_type
        }
        if (trade_type.isNotBlank()) {
            map["trade_type"] = trade_type
        }
        // Example: trade_type "3", no income type and no month give trade_type, type, pagesize 10,
        // page 1 and all 1.
        map["type"] = wallType
        map["pagesize"] = "10"
        map["page"] = page.toString()
        map["all"] = "1"
        if (selectTime.isNotBlank()) {
            map["month_time"] = selectTime
        }

        presenter.getList(map)
        // The refresh indicator is finished as soon as the request is sent, not when the response
        // arrives.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // The page number goes up only when hasNext is set.
        map.clear()

        // When hasNext is false, the map stays empty and no request is sent.
        if (hasNext) {
            page++
            if (income_type.isNotBlank()) {
                map["income_type"] = income_type
            }
            if (trade_type.isNotBlank()) {
                map["trade_type"] = trade_type
            }
            map["type"] = wallType
            map["pagesize"] = "10"
            map["page"] = page.toString()
            map["all"] = "1"

            if (selectTime.isNotBlank()) {
                map["month_time"] = selectTime
            }

            presenter.getList(map)
        } else {
            showToast(getString(R.string.no_more_data))
        }


        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_bill
    }

    /**
     * A blank time leaves the header unchanged. A label of two or more characters loses its first
     * two, so a six-character label shows its last four. Shorter labels show whole.
     */
    fun setTimeTitle(time:String) {
        if (!StringUtil.isBlank(time)) {
            if (time.length < 2) {
                findViewById<TextView>(R.id.tv_time).setText(time)
            } else {
                findViewById<TextView>(R.id.tv_time).setText(
                    time.substring(
                        2,
                        time.length
                    )
                )
            }
        }
    }
}
