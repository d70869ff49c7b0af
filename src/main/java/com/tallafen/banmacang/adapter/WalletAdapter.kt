/*
 * Lists wallet bill entries. For each entry it turns the trade codes into a title, formats the
 * trade time, and adds a sign and color to the amount. An optional callback set through
 * itemCallBack receives the row's bill when the row is tapped; if no callback is set, taps do
 * nothing.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BillLisX
import com.tallafen.banmacang.utils.TimeUtils
import com.rxandroid.frame.mymap.R

class WalletAdapter(context: Context) : CommonAdapter<BillLisX>(context) {
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_wallet_list_layout
    }

    private var itemClick: ((BillLisX) -> Unit)? = null

    fun itemCallBack(itemClick: ((BillLisX) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: BillLisX?, position: Int) {
        if (holder == null || null == t) return

//        交易类型 1充值 2提现 3销售 4采购
        var type = "服务费"
        // trade_name picks the group: "1" labels the type as a service fee, "2" shows the plain
        // type, and anything else shows "其他". Within the first two groups, an unknown trade_type
        // keeps the default "服务费".
        when (t.trade_name) {
            "1" -> {
                when (t.trade_type) {
                    "1" -> type = "服务费(充值)"
                    "2" -> type = "服务费(提现)"
                    "3" -> type = "服务费(销售订单)"
                    "4" -> type = "服务费(采购订单)"
                }
            }
            "2"->{
                when (t.trade_type) {
                    "1" -> type = "充值"
                    "2" -> type = "提现"
                    "3" -> type = "销售订单"
                    "4" -> type = "采购订单"
                }
            }
            else -> {
                type = "其他"
            }
        }

        holder.setText(R.id.tv_title, type)
        holder.setText(R.id.tv_time, TimeUtils.milliseconds2String(t.trade_time*1000,TimeUtils.CHINESE_MDHM))
        // A sign is added only when status is "1": income_type "1" gets a plus and anything else a
        // minus. Other statuses show the amount unchanged.
        holder.setText(R.id.tv_money,if (t.status=="1") if (t.income_type=="1") "+${t.arrival_amount}" else "-${t.arrival_amount}" else t.arrival_amount)
        // Only rows with status "1" and an income_type other than "1" are dark; every other row
        // uses the orange color.
        holder.setTextColorRes(R.id.tv_money,if (t.status=="1" && t.income_type!="1") com.tallafen.banmacang.R.color.cl_333333 else com.tallafen.banmacang.R.color.cl_fe953c)

        // The listener is set again on every bind, so a recycled row calls back with its current
        // bill.
        holder.itemView.setOnClickListener {
            itemClick?.invoke(t)
        }

    }

}
