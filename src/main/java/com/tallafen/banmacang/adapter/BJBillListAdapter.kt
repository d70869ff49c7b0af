/*
 * Binds one wallet bill row: a description and an icon picked by `trade_type`, an optional payment
 * or refund channel line, a signed and coloured amount, and a refund marker. The numeric codes for
 * `trade_channel`, `trade_name` and `income_type` each choose wording within that row. The
 * `Viewable` supplies both the context and the amount's typeface, and row taps report
 * `wallet_detail_id` through `itemCallBack`.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BjBillList

/**
 * `viewable` is kept as a property because `convert` later uses it to style the amount view.
 */
class BJBillListAdapter(val viewable: Viewable) : CommonAdapter<BjBillList>(viewable.targetActivity as Context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_bill_list_layout
    }

    private var itemClick: ((walletDetailId: String) -> Unit)? = null
    fun itemCallBack(itemClick: (((walletDetailId: String) -> Unit)?)) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: BjBillList?, position: Int) {
        if (holder == null || t == null) {
            return
        }
        // Each handled `trade_type` sets `tv_content` and the `iv_ab_sta` icon. Types without a
        // branch, such as 6, set neither.
        when (t.trade_type) {
            //充值
            1 -> {
                val channel = when (t.trade_channel) {
                    4 -> "支付宝"
                    5 -> "微信"
                    7 -> "余额"
                    else -> ""
                }
                // tv_content is looked up through the com.tallafen.picture R class, not this module's
                // R.
                holder.setText(com.tallafen.picture.R.id.tv_content, "账户充值-${channel}充值")
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_list_recharge)

            }
            //提现
            2 -> {
                // Withdrawals map more channel codes than recharges: 4, 8 and 9 give the same
                // name, as do 5, 10 and 11.
                val channel = when (t.trade_channel) {
                    4,8, 9 -> "支付宝"
                    5,10, 11 -> "微信"
                    7 -> "余额"
                    else -> ""
                }
                holder.setText(com.tallafen.picture.R.id.tv_content, "提现到-${channel}账户${t.payee_account}")
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_other)

            }
            //订单交易
            3 -> {
                holder.setText(com.tallafen.picture.R.id.tv_content, "订单交易-订单编号“${t.order_id}”")
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_list_order)
                // `tv_back_to_name` gets text only for type 3 here and type 5 below, which matches
                // the visibility rule applied after the `when`.
                holder.setText(R.id.tv_back_to_name, when (t.trade_channel) {
                    4 -> "支付宝支付"
                    5 -> "微信支付"
                    else -> ""
                })


            }
            //推广奖金
            4 -> {
                holder.setText(com.tallafen.picture.R.id.tv_content, "推广奖金-订单编号“${t.order_id}”")
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_list_promotion)

            }
            //退款
            5 -> {
                // The refund text depends on `trade_name`. Values other than 2, 3 and 4 leave
                // `tv_content` unset.
                when (t.trade_name) {
                    2 -> holder.setText(com.tallafen.picture.R.id.tv_content, "交易退款-订单编号“${t.order_id}”")
                    3 -> holder.setText(com.tallafen.picture.R.id.tv_content, "奖金退款-订单编号“${t.order_id}”")
                    4 -> holder.setText(com.tallafen.picture.R.id.tv_content, "营销活动-${t.activity_name}")
                }
                val trade_channel = t.trade_channel
                // Every channel except 4 and 5 falls through to the balance wording.
                holder.setText(R.id.tv_back_to_name, when (trade_channel) {
                    4 -> "退款至支付宝"
                    5 -> "退款至微信"
                    7 -> "退款到余额"
                    else -> "退款到余额"
                })
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_list_refund)

            }
            //订单佣金
            7 -> {
                holder.setText(com.tallafen.picture.R.id.tv_content, "订单佣金-订单编号“${t.order_id}”")
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_list_promotion)
            }
            //营销
            8 -> {
                val name = "营销活动-${t.activity_name}"
                holder.setText(com.tallafen.picture.R.id.tv_content, name)
                holder.setImageResource(R.id.iv_ab_sta, R.mipmap.ic_list_marketing)
            }


        }
        // This line runs for every row, so a recycled row that moves away from type 3 or 5 gets
        // the channel line hidden again.
        holder.setVisible(R.id.tv_back_to_name, (t.trade_type == 5 || t.trade_type == 3))

        var amount = holder.getView(R.id.tv_amount) as TextView

        // The typeface is applied before the sign and colour are set below.
        viewable.setTypeFace(amount)

        // `income_type` 1 prefixes "+ " and 2 prefixes "- "; for example, a `trade_amount` of
        // 12.50 with type 1 shows "+ 12.50". Other values leave the text and colour unchanged.
        when (t.income_type) {
            1 -> {
                amount.text = "+ ${t.trade_amount}"
                amount.setTextColor(ContextCompat.getColor(mContext, R.color.cl_ff5642))
            }
            2 -> {
                amount.text = "- ${t.trade_amount}"
                amount.setTextColor(ContextCompat.getColor(mContext, R.color.a85_D9000000))

            }


        }
        holder.itemView.setOnClickListener {
            itemClick?.invoke(t.wallet_detail_id)
        }
        // Both branches set visibility, so the refund marker shows only for `status` 4, even on
        // recycled rows.
        if(t.status == 4){
            holder.setVisible(R.id.tv_refund, true)
        }else{
            holder.setVisible(R.id.tv_refund, false)

        }


    }


}
