/*
 * Shows the details of one order. intentActivity writes the order id, type and status into the
 * intent under fixed keys, and initData reads them back, turning a missing extra into an empty
 * string, then creates the presenter. initView sets up three vertical lists for goods, payment
 * records and receipt information, each with nested scrolling off, and gives the goods and receipt
 * lists five empty strings each. initListener hooks the goods adapter's item callback so that a
 * tap on any row but the first opens a delete confirmation dialog.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ContentAdapter
import com.tallafen.banmacang.adapter.NewOrderDetailsAdapter
import com.tallafen.banmacang.adapter.RecordMoneyAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.contract.NewOrderDetailsContract
import com.tallafen.banmacang.presenter.NewOrderDetailsPresenter
import com.tallafen.banmacang.utils.DialogUtils

/**
 * <pre>
 *     desc   : 新建订单详情
 * </pre>
 */
class NewOrderDetailsActivity: BaseTitleActivity<NewOrderDetailsContract.NewOrderDetailsPresenter>(), NewOrderDetailsContract.NewOrderDetailsView<NewOrderDetailsContract.NewOrderDetailsPresenter> {
    /**
     * The adapters are lazy, so each one is built on first use in initView, with this activity as
     * its context.
     */
    private val mAdapter by lazy { NewOrderDetailsAdapter(this) }
    private val recordAdapter by lazy { RecordMoneyAdapter(this) }
    private val contentAdapter by lazy { ContentAdapter(this) }
    private val contentData = arrayListOf<String>()
    private var orderId = "" //订单ID
    private var orderType = "" //订单类型
    private var orderStatus = "" //订单状态

    private var upOrderStatus = ""

    override fun setContentView() = R.layout.activity_new_order_details

    override fun sucessDelete() {

    }

    override fun sucessEdit() {

    }

    override fun sucessAddGoods() {

    }

    override fun sucessUpStatus() {

    }

    override fun initView() {
        setHeadTitle(getString(R.string.order_details))
        //商品
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@NewOrderDetailsActivity)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true) //子项宽高固定
            isFocusableInTouchMode = false //禁止跳转到子项
        }
        // Five empty strings give the goods adapter five items; the payment record adapter is
        // given no data here.
        mAdapter.update(mutableListOf("", "", "", "", ""))
        //付款记录
        findViewById<RecyclerView>(R.id.rv_record_list).apply {
            layoutManager = LinearLayoutManager(this@NewOrderDetailsActivity)
            adapter = recordAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true) //子项宽高固定
            isFocusableInTouchMode = false //禁止跳转到子项
        }
        //收货信息
        findViewById<RecyclerView>(R.id.rv_content_list).apply {
            layoutManager = LinearLayoutManager(this@NewOrderDetailsActivity)
            adapter = contentAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true) //子项宽高固定
            isFocusableInTouchMode = false //禁止跳转到子项
        }
        contentAdapter.update(mutableListOf("", "", "", "", ""))
    }

    override fun initData() {
        // These keys must match the ones written in intentActivity; a null extra becomes an empty
        // string.
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        orderType = intent.getStringExtra("ORDER_TYPE") ?: ""
        orderStatus = intent.getStringExtra("ORDER_STATUS") ?: ""
        presenter = NewOrderDetailsPresenter(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_add_goods).setOnClickListener {
        }
        // The id argument is not used; only position decides whether the delete prompt appears,
        // and position 0 never shows it.
        mAdapter.itemCallBack { id, position ->
            if (position != 0) {
                DialogUtils.showMakeSureDialog(this, getString(R.string.delete_str), getString(R.string.is_sure_delete)) {
                }
            }
        }
    }

    companion object {
        /**
         * orderId and orderStatus may be null and are put into the intent as null; initData maps a
         * null back to an empty string.
         */
        fun intentActivity(context: Context, orderId: String?, orderType: String, orderStatus: String?) {
            val intent = Intent(context, NewOrderDetailsActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("ORDER_TYPE", orderType)
            intent.putExtra("ORDER_STATUS", orderStatus)
            context.startActivity(intent)
        }
    }
}
