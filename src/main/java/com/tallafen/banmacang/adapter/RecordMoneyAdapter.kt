/*
 * Binds each BillRecordData into one row of a money-record list and fills six text views. The
 * labels switch between receipt wording and payment wording according to orderType, so the owner
 * should set orderType before the list is bound. CommonAdapter calls itemLayoutId to inflate each
 * row and convert for each visible position. Pay-type and status codes are mapped to fixed labels,
 * and unknown codes show an empty value after the prefix.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BillRecordData
import com.tallafen.banmacang.utils.TimeUtils
import com.rxandroid.frame.mymap.R

class RecordMoneyAdapter(context: Context) : CommonAdapter<BillRecordData>(context) {
    /**
     * Only the exact value "2" selects the receipt wording; any other value, including the default
     * empty string, gives the payment wording.
     */
    var orderType: String = ""

    override fun convert(holder: ViewHolder?, t: BillRecordData?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    // The record number is one-based, so position 0 is shown as record 1.
                    h.setText(R.id.tv_title, "${if (orderType == "2") "收款记录" else "付款记录"}${position + 1}")
                    // mtime is multiplied by 1000, so it is treated as seconds and turned into
                    // milliseconds before formatting; for example, 1600000000 becomes
                    // 1600000000000.
                    h.setText(R.id.tv_time,
                        "${if (orderType == "2") "收款时间" else "付款时间"}：${
                            TimeUtils.milliseconds2String(
                                mtime * 1000,
                                TimeUtils.PAY_ORDER_SDF
                            )
                        }")
                    h.setText(com.tallafen.banmacang.R.id.tv_person, "${if (orderType == "2") "收款人" else "付款人"}：${partner}")
                    // Only pay_type codes "0", "1", "2", "9" and "10" have labels, and any other
                    // code leaves the text after the colon blank.
                    h.setText(
                        com.tallafen.banmacang.R.id.tv_way,
                        "${if (orderType == "2") "收款方式" else "付款方式"}：${
                            when (pay_type) {
                                "0" -> "线下付款"
                                "1" -> "二维码"
                                "2" -> "钱包"
                                "9" -> "微信支付"
                                "10" -> "支付宝支付"
                                else -> ""
                            }
                        }")
                    h.setText(
                        R.id.tv_amount,
                        "${if (orderType == "2") "收款金额" else "付款金额"}：¥${amount}")
                    // The status prefix is the same for both order types; codes "0" to "4" have
                    // labels and others show blank.
                    h.setText(
                        R.id.tv_state,
                        "状态：${
                            when (status) {
                                "0" -> "关闭账单"
                                "1" -> "待提交"
                                "2" -> "待审核"
                                "3" -> "已通过"
                                "4" -> "已驳回"
                                else -> ""
                            }
                        }")
                }
            }
        }
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_record_money_layout
    }
}
