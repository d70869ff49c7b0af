/*
 * Shows the details of one wallet bill. A companion launcher passes a wallet detail id and a
 * wallet type as intent extras. initData reads them and asks a BillDetailsPresenter for the data,
 * which comes back through sucessData. sucessData turns the BillDetailsBean into a status label, a
 * headline title and amount, and label/value rows for BillDetailsAdapter. The rows shown depend
 * first on trade_name ("1" gives the service-fee layout, "2" the ordinary-trade layout) and, for
 * ordinary trades, on trade_type. The trade type saved from the response also decides what a
 * tapped row passes to OrderDetailsActivity.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BillDetailsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BillDetailsBean
import com.tallafen.banmacang.bean.BillDetailsListBean
import com.tallafen.banmacang.contract.BillDetailsContract
import com.tallafen.banmacang.presenter.BillDetailsPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

/**
 * 账单详情
 */

class BillDetailsActivity : BaseTitleActivity<BillDetailsContract.BillDetailsPresenter>(),
    BillDetailsContract.BillDetailsView<BillDetailsContract.BillDetailsPresenter> {

    /**
     * Created on first use and shared by the RecyclerView set up in initView, the click callback
     * in initListener and sucessData, which sets its trade type and rows.
     */
    private val mAdapter by lazy { BillDetailsAdapter(this) }
    /**
     * Filled from the WALLET_TYPE extra in initData; it stays empty when the extra is absent.
     */
    private var walletType = ""
    /**
     * Filled from the WALLET_DETAILS_ID extra in initData and sent to the presenter together with
     * walletType.
     */
    private var walletDetaisId = ""
    /**
     * Set from data.trade_type in sucessData. The click callback reads it when a row is tapped, so
     * a tap before any data arrives sees the empty string.
     */
    private var tradType = ""
    /**
     * Set from data.trade_name in sucessData. Only "1" and "2" select a row layout; any other
     * value leaves the list without rows.
     */
    private var tradName = ""
    /**
     * Rows are appended during sucessData and handed to the adapter once at its end. Each row
     * pairs a Chinese label with its display value.
     */
    private var detailsList = ArrayList<BillDetailsListBean>()

    companion object {
        // The extra keys written here must match the ones initData reads. Both ids travel as
        // strings and are not checked before the activity starts.
        fun intentActivity(context: Context, walletDetaisId: String, walletType: String) {
            val intent = Intent(context, BillDetailsActivity::class.java)
            intent.putExtra("WALLET_DETAILS_ID", walletDetaisId)
            intent.putExtra("WALLET_TYPE", walletType)
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_bill_details
    }

    override fun initView() {
        // Sets the title from the bill_details string resource and turns on the title divider line
        // provided by BaseTitleActivity.
        setHeadTitle(getString(R.string.bill_details))
        setTitleLine(true)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = mAdapter
        rvList.layoutManager = LinearLayoutManager(this)
        // The list does not take nested-scroll events itself, and setHasFixedSize tells
        // RecyclerView that content changes will not resize it.
        rvList.isNestedScrollingEnabled = false
        rvList.setHasFixedSize(true)
    }

    override fun initData() {
        // Falls back to an empty string so the presenter always receives non-null ids, even when
        // the activity is started without the launcher.
        walletDetaisId = intent.getStringExtra("WALLET_DETAILS_ID") ?: ""
        walletType = intent.getStringExtra("WALLET_TYPE") ?: ""
        // The presenter must exist before getData is called. Its result comes back to this view
        // through sucessData.
        presenter = BillDetailsPresenter(this)
        presenter.getData(walletDetaisId, walletType)
    }

    override fun initListener() {
        super.initListener()
        // Depends on tradType from the last response: "4" sends "3" to OrderDetailsActivity and
        // any other value sends "2". For example, a sale with trade_type "3" passes "2". The value
        // the adapter supplies is passed as the first id, followed by the fixed "999999" and the
        // FROM_BILL_DETAILS marker.
        mAdapter.itemCallBack {
            OrderDetailsActivity.intentActivity(
                this@BillDetailsActivity, it, if (tradType == "4") "3" else "2", "999999",
                "FROM_BILL_DETAILS"
            )
        }
    }

    /**
     * Every field is read null-safely. A null bean or null data shows the processing status and,
     * because tradName becomes "", adds no rows. The adapter still receives the list.
     */
    override fun sucessData(billDetailsBean: BillDetailsBean?) {
        tradType = billDetailsBean?.data?.trade_type ?: ""
        tradName = billDetailsBean?.data?.trade_name ?: ""
        // A missing trade_time becomes 0, so the time rows format epoch zero instead of failing.
        val mTime = (billDetailsBean?.data?.trade_time ?: 0)
        // The adapter gets the trade type before the rows, so it is already in place when
        // setDataList runs.
        mAdapter.tradeType = tradType

        // Maps status to the label: "1" shows success (成功), "2" failure (失败), and "3", null or any
        // other value shows processing (处理中).
        when (billDetailsBean?.data?.status) {
            "1" -> {
                findViewById<TextView>(R.id.tv_money_status).text = "成功"
            }
            "2" -> {
                findViewById<TextView>(R.id.tv_money_status).text = "失败"
            }
            "3" -> {
                findViewById<TextView>(R.id.tv_money_status).text = "处理中"
            }
            else -> {
                findViewById<TextView>(R.id.tv_money_status).text = "处理中"
            }
        }

        // Service-fee layout. The headline amount is the charge field instead of trade_amount, and
        // the rows include the reference number, payer and channel.
        if (tradName == "1") {  //服务费
            findViewById<TextView>(R.id.tv_top_title).text = "服务费"
            // The "0.00" fallback applies only when charge is null; an empty string from the
            // server shows as empty.
            findViewById<TextView>(R.id.tv_money).text = "${billDetailsBean?.data?.charge ?: "0.00"}"
            var traName = ""
            // Here trade_name is already "1", so this mapping resolves to the service-fee label.
            // The same 1/2/other mapping repeats in every ordinary-trade branch.
            when (billDetailsBean?.data?.trade_name) {
                "1" -> {
                    traName = "服务费"
                }
                "2" -> {
                    traName = "普通交易"
                }
                else -> {
                    traName = "其他"
                }
            }

            detailsList.add(BillDetailsListBean("交易名称", traName))
            // trade_time is multiplied by 1000 to turn a seconds value into the milliseconds
            // milliseconds2String expects. For example, 1 becomes 1000 ms, and the result is
            // formatted with PAY_ORDER_SDF.
            detailsList.add(
                BillDetailsListBean(
                    "交易时间",
                    TimeUtils.milliseconds2String(mTime * 1000, TimeUtils.PAY_ORDER_SDF)
                )
            )
            detailsList.add(
                BillDetailsListBean(
                    "交易编号",
                    "${billDetailsBean?.data?.trade_sn ?: ""}"
                )
            )
            // relate_trade_sn is shown under a recharge label for trade_type "1" and under a
            // withdrawal label for "2". Other types add nothing here.
            when {
                billDetailsBean?.data?.trade_type == "1" -> {
                    detailsList.add(
                        BillDetailsListBean(
                            "充值交易编号",
                            billDetailsBean?.data?.relate_trade_sn ?: ""
                        )
                    )
                }
                billDetailsBean?.data?.trade_type == "2" -> {
                    detailsList.add(
                        BillDetailsListBean(
                            "提现交易编号",
                            billDetailsBean?.data?.relate_trade_sn ?: ""
                        )
                    )
                }
            }
            // Paired with the when above: trade_type "1" or "2" shows relate_trade_sn, and any
            // other type, including null, shows order_id as the related order number. So exactly
            // one reference row appears.
            if (billDetailsBean?.data?.trade_type != "1" && billDetailsBean?.data?.trade_type != "2") {
                detailsList.add(
                    BillDetailsListBean(
                        "关联订单号",
                        "${billDetailsBean?.data?.order_id ?: ""}"
                    )
                )
            }
            // Maps trade_type "1" to "7" to recharge, withdrawal, sales order, purchase order,
            // service fee, account opening and account closing. Any other value leaves an empty
            // trade-type row.
            var typeName = ""
            when (billDetailsBean?.data?.trade_type) {
                "1" -> {
                    typeName = "充值"
                }
                "2" -> {
                    typeName = "提现"
                }
                "3" -> {
                    typeName = "销售订单"
                }
                "4" -> {
                    typeName = "采购订单"
                }
                "5" -> {
                    typeName = "服务费"
                }
                "6" -> {
                    typeName = "开户"
                }
                "7" -> {
                    typeName = "销户"
                }
            }

            detailsList.add(BillDetailsListBean("交易类型", typeName))
            // The service-fee payer comes from purchase_merchant_name, the same field the recharge
            // branch shows as the recharge account.
            detailsList.add(
                BillDetailsListBean(
                    "服务费支付方",
                    "${billDetailsBean?.data?.purchase_merchant_name ?: ""}"
                )
            )
            // Maps trade_channel "1" to "7" to quick pay, personal online banking, corporate
            // online banking, Alipay, WeChat, O2O and balance. An unknown or null channel shows an
            // empty value.
            var tradeChannel = ""
            when (billDetailsBean?.data?.trade_channel) {
                "1" -> {
                    tradeChannel = "快捷"
                }
                "2" -> {
                    tradeChannel = "个人网银"
                }
                "3" -> {
                    tradeChannel = "企业网银"
                }
                "4" -> {
                    tradeChannel = "支付宝"
                }
                "5" -> {
                    tradeChannel = "微信"
                }
                "6" -> {
                    tradeChannel = "O2O"
                }
                "7" -> {
                    tradeChannel = "余额"
                }
            }
            detailsList.add(BillDetailsListBean("交易渠道", tradeChannel))
            // The remark is built by StringUtil.join over data.content with a comma separator. It
            // is the last row in every layout.
            var memo = StringUtil.join(",", billDetailsBean?.data?.content)

            detailsList.add(BillDetailsListBean("备注", memo))
        } else if (tradName == "2") { //普通交易
            // Ordinary trades branch on tradType "1" to "4". Any other type adds no rows and
            // leaves the headline title and amount as the layout defines them.
            when (tradType) {
                "1" -> { //充值
                    // Recharge layout: the headline is the total recharge amount, taken from
                    // trade_amount, with "0.00" shown when it is null.
                    findViewById<TextView>(R.id.tv_top_title).text = "充值总金额"
                    findViewById<TextView>(R.id.tv_money).text =
                        "${billDetailsBean?.data?.trade_amount ?: "0.00"}"
                    var traName = ""
                    when (billDetailsBean?.data?.trade_name) {
                        "1" -> {
                            traName = "服务费"
                        }
                        "2" -> {
                            traName = "普通交易"
                        }
                        else -> {
                            traName = "其他"
                        }
                    }
                    detailsList.add(BillDetailsListBean("交易名称", traName))
                    detailsList.add(
                        BillDetailsListBean(
                            "交易时间",
                            TimeUtils.milliseconds2String(mTime * 1000, TimeUtils.PAY_ORDER_SDF)
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "交易编号",
                            "${billDetailsBean?.data?.trade_sn ?: ""}"
                        )
                    )
                    // The recharge account is taken from purchase_merchant_name.
                    detailsList.add(
                        BillDetailsListBean(
                            "充值账户",
                            "${billDetailsBean?.data?.purchase_merchant_name ?: ""}"
                        )
                    )
                    // The amount-received row uses trade_amount, the same value as the headline. A
                    // null amount falls back to "", so the row shows only "¥".
                    detailsList.add(
                        BillDetailsListBean(
                            "到账金额",
                            "¥${billDetailsBean?.data?.trade_amount ?: ""}"
                        )
                    )
                    var typeName = ""
                    when (billDetailsBean?.data?.trade_type) {
                        "1" -> {
                            typeName = "充值"
                        }
                        "2" -> {
                            typeName = "提现"
                        }
                        "3" -> {
                            typeName = "销售订单"
                        }
                        "4" -> {
                            typeName = "采购订单"
                        }
                        "5" -> {
                            typeName = "服务费"
                        }
                        "6" -> {
                            typeName = "开户"
                        }
                        "7" -> {
                            typeName = "销户"
                        }
                    }

                    detailsList.add(BillDetailsListBean("交易类型", typeName))

                    var memo = StringUtil.join(",", billDetailsBean?.data?.content)

                    detailsList.add(BillDetailsListBean("备注", memo))
                }

                "2" -> { //提现
                    // Withdrawal layout: the headline shows arrival_amount as the amount received,
                    // while the total-withdrawal row further down shows trade_amount. The two can
                    // differ.
                    findViewById<TextView>(R.id.tv_top_title).text = "到账金额"
                    findViewById<TextView>(R.id.tv_money).text = "${billDetailsBean?.data?.arrival_amount ?: "0.00"}"
                    var traName = ""
                    when (billDetailsBean?.data?.trade_name) {
                        "1" -> {
                            traName = "服务费"
                        }
                        "2" -> {
                            traName = "普通交易"
                        }
                        else -> {
                            traName = "其他"
                        }
                    }
                    detailsList.add(BillDetailsListBean("交易名称", traName))
                    detailsList.add(
                        BillDetailsListBean(
                            "交易时间",
                            TimeUtils.milliseconds2String(mTime * 1000, TimeUtils.PAY_ORDER_SDF)
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "交易编号",
                            "${billDetailsBean?.data?.trade_sn ?: ""}"
                        )
                    )
                    // Shows the target account as bank_name(bank_num). For example, ICBC and 1234
                    // give "ICBC(1234)", and both fields null give "()".
                    detailsList.add(
                        BillDetailsListBean(
                            "提现至账户",
                            "${(billDetailsBean?.data?.bank_name ?: "")}(${(billDetailsBean?.data?.bank_num ?: "")})"
                        )
                    )
                    // The holder name is masked by replacing its first character: "ABC" becomes
                    // "*BC" and a one-character name becomes "*". The single-character case is
                    // handled on its own so the masked value is exactly one star.
                    if ((billDetailsBean?.data?.bank_account_name ?: "").isNotEmpty()) {
                        if ((billDetailsBean?.data?.bank_account_name ?: "").length == 1) {
                            detailsList.add(
                                BillDetailsListBean(
                                    "银行卡户名",
                                    "*"
                                )
                            )
                        } else {
                            // Mask the first character of the account holder's name
                            detailsList.add(
                                BillDetailsListBean(
                                    "银行卡户名",
                                    "*" + (billDetailsBean?.data?.bank_account_name ?: "").substring(
                                        1,
                                        (billDetailsBean?.data?.bank_account_name ?: "").length
                                    )
                                )
                            )
                        }
                    } else {
                        // An empty or null holder name still adds the row, with an empty value, so
                        // the withdrawal row count stays the same.
                        detailsList.add(
                            BillDetailsListBean(
                                "银行卡户名",
                                "${(billDetailsBean?.data?.bank_account_name ?: "")}"
                            )
                        )
                    }
                    // The total-withdrawal row prefixes trade_amount with "¥"; a null amount shows
                    // "¥" alone.
                    detailsList.add(
                        BillDetailsListBean(
                            "提现总金额",
                            "¥${billDetailsBean?.data?.trade_amount ?: ""}"
                        )
                    )
                    var typeName = ""
                    when (billDetailsBean?.data?.trade_type) {
                        "1" -> {
                            typeName = "充值"
                        }
                        "2" -> {
                            typeName = "提现"
                        }
                        "3" -> {
                            typeName = "销售订单"
                        }
                        "4" -> {
                            typeName = "采购订单"
                        }
                        "5" -> {
                            typeName = "服务费"
                        }
                        "6" -> {
                            typeName = "开户"
                        }
                        "7" -> {
                            typeName = "销户"
                        }
                    }

                    detailsList.add(BillDetailsListBean("交易类型", typeName))
                    var memo = StringUtil.join(",", billDetailsBean?.data?.content)

                    detailsList.add(BillDetailsListBean("备注", memo))
                }

                "3" -> { //销售
                    // Sales layout: the headline is this receipt's amount, taken from
                    // trade_amount. The rows add receipt and bill numbers, the order and the
                    // customer.
                    findViewById<TextView>(R.id.tv_top_title).text = "本次收款金额"
                    findViewById<TextView>(R.id.tv_money).text = "${billDetailsBean?.data?.trade_amount ?: "0.00"}"
                    var traName = ""
                    when (billDetailsBean?.data?.trade_name) {
                        "1" -> {
                            traName = "服务费"
                        }
                        "2" -> {
                            traName = "普通交易"
                        }
                        else -> {
                            traName = "其他"
                        }
                    }
                    detailsList.add(BillDetailsListBean("交易名称", traName))
                    detailsList.add(
                        BillDetailsListBean(
                            "交易时间",
                            TimeUtils.milliseconds2String(mTime * 1000, TimeUtils.PAY_ORDER_SDF)
                        )
                    )
                    // pay_id is labelled as the receipt number here and as the payment number in
                    // the purchase layout. relate_pay_id is the bill number in both.
                    detailsList.add(
                        BillDetailsListBean(
                            "收款单号",
                            "${(billDetailsBean?.data?.pay_id ?: "")}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "账单号",
                            "${(billDetailsBean?.data?.relate_pay_id ?: "")}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "交易编号",
                            "${billDetailsBean?.data?.trade_sn ?: ""}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "订单号",
                            "${(billDetailsBean?.data?.order_id ?: "")}"
                        )
                    )
                    // customer_name appears as the customer (客户) here; the purchase layout shows
                    // the same field as the counterparty (往来单位).
                    detailsList.add(
                        BillDetailsListBean(
                            "客户",
                            "${(billDetailsBean?.data?.customer_name ?: "")}"
                        )
                    )
                    // The order total comes from offer_amount, not trade_amount, so it can differ
                    // from the headline amount for a partial receipt.
                    detailsList.add(
                        BillDetailsListBean(
                            "订单总价",
                            "¥${(billDetailsBean?.data?.offer_amount ?: "")}"
                        )
                    )
                    var typeName = ""
                    when (billDetailsBean?.data?.trade_type) {
                        "1" -> {
                            typeName = "充值"
                        }
                        "2" -> {
                            typeName = "提现"
                        }
                        "3" -> {
                            typeName = "销售订单"
                        }
                        "4" -> {
                            typeName = "采购订单"
                        }
                        "5" -> {
                            typeName = "服务费"
                        }
                        "6" -> {
                            typeName = "开户"
                        }
                        "7" -> {
                            typeName = "销户"
                        }
                    }

                    detailsList.add(BillDetailsListBean("交易类型", typeName))
                    var memo = StringUtil.join(",", billDetailsBean?.data?.content)

                    detailsList.add(BillDetailsListBean("备注", memo))
                }

                "4" -> { //采购
                    // Purchase layout: it mirrors the sales layout, but the headline reads as the
                    // amount paid this time and the row labels change to payment number and
                    // counterparty.
                    findViewById<TextView>(R.id.tv_top_title).text = "本次支付金额"
                    findViewById<TextView>(R.id.tv_money).text = "${billDetailsBean?.data?.trade_amount ?: "0.00"}"
                    var traName = ""
                    when (billDetailsBean?.data?.trade_name) {
                        "1" -> {
                            traName = "服务费"
                        }
                        "2" -> {
                            traName = "普通交易"
                        }
                        else -> {
                            traName = "其他"
                        }
                    }
                    detailsList.add(BillDetailsListBean("交易名称", traName))
                    detailsList.add(
                        BillDetailsListBean(
                            "交易时间",
                            TimeUtils.milliseconds2String(mTime * 1000, TimeUtils.PAY_ORDER_SDF)
                        )
                    )
                    // pay_id is shown as the payment number. The bill and order numbers follow in
                    // the same order as in the sales layout.
                    detailsList.add(
                        BillDetailsListBean(
                            "付款单号",
                            "${(billDetailsBean?.data?.pay_id ?: "")}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "账单号",
                            "${(billDetailsBean?.data?.relate_pay_id ?: "")}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "交易编号",
                            "${billDetailsBean?.data?.trade_sn ?: ""}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "订单号",
                            "${(billDetailsBean?.data?.order_id ?: "")}"
                        )
                    )
                    detailsList.add(
                        BillDetailsListBean(
                            "往来单位",
                            "${(billDetailsBean?.data?.customer_name ?: "")}"
                        )
                    )
                    // The order total prefixes offer_amount with "¥", the same as in the sales
                    // layout. A null value shows "¥" alone.
                    detailsList.add(
                        BillDetailsListBean(
                            "订单总价",
                            "¥${(billDetailsBean?.data?.offer_amount ?: "")}"
                        )
                    )
                    var typeName = ""
                    when (billDetailsBean?.data?.trade_type) {
                        "1" -> {
                            typeName = "充值"
                        }
                        "2" -> {
                            typeName = "提现"
                        }
                        "3" -> {
                            typeName = "销售订单"
                        }
                        "4" -> {
                            typeName = "采购订单"
                        }
                        "5" -> {
                            typeName = "服务费"
                        }
                        "6" -> {
                            typeName = "开户"
                        }
                        "7" -> {
                            typeName = "销户"
                        }
                    }

                    detailsList.add(BillDetailsListBean("交易类型", typeName))
                    var memo = StringUtil.join(",", billDetailsBean?.data?.content)

                    detailsList.add(BillDetailsListBean("备注", memo))
                }
            }
        }

        // The rows are handed to the adapter once, after every branch has finished. When no branch
        // matched, the adapter receives whatever detailsList holds, which is empty on the first
        // response.
        mAdapter.setDataList(detailsList)
    }
}
