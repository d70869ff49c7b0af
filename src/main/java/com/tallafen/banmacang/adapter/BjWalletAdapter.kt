/*
 * Binds wallet bill rows. convert picks a description, an icon and an optional channel label from
 * trade_type, trade_channel and trade_name, then formats the signed amount from income_type and
 * wires the row tap. The Viewable supplies the activity used as the adapter's context and applies
 * a typeface to the amount view. A screen registers a listener through itemCallBack, and each
 * tapped row then reports its wallet_detail_id; until a listener is set, taps do nothing.
 */
package com.tallafen.banmacang.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BjBillList

class BjWalletAdapter(val viewable: Viewable) : CommonAdapter<BjBillList>(viewable.targetActivity) {

    /**
     * Nullable so that rows bound before registration ignore taps; the lambdas in convert read
     * this field at tap time, so a later itemCallBack call also applies to rows already on screen.
     */
    private var itemClick: ((walletId: String) -> Unit)? = null

    fun itemCallBack(itemClick: ((walletId: String) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_bill_list_layout
    }

    override fun convert(holder: ViewHolder?, t: BjBillList?, position: Int) {
        holder ?: return
        t ?: return
        // trade_type selects the branch, and values with no branch here (for example 6) set no
        // text or icon in this block; recharge names the channel from 4, 5 or 7 and falls back to
        // an empty name.
        when (t.trade_type) {
            1 -> {
                //账户充值
                holder.setText(
                    com.tallafen.picture.R.id.tv_content,
                    "账户充值-" + when (t.trade_channel) {
                        4 -> "支付宝"
                        5 -> "微信"
                        7 -> "余额"
                        else -> ""
                    } + "充值"
                )
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_list_recharge
                )
            }
            2 -> {
                //提现
                holder.setText(
                    com.tallafen.picture.R.id.tv_content,
                    "提现到-" + when (t.trade_channel) {
                        8, 4, 9 -> "支付宝"
                        10, 5, 11 -> "微信"
                        7 -> "余额"
                        else -> ""
                    } + "账户${t.payee_account}"
                )
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_other
                )
            }
            3 -> {
                //订单交易
                holder.setText(com.tallafen.picture.R.id.tv_content, "订单交易-订单编号“${t.order_id}”")
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_list_order
                )
                // Only order trades (3) and refunds (5) fill tv_back_to_name, which matches the
                // visibility rule applied after the switch.
                holder.setText(
                    R.id.tv_back_to_name,
                    when (t.trade_channel) {
                        4 -> "支付宝支付"
                        5 -> "微信支付"
                        else -> ""
                    }
                )
            }

            4 -> {
                //推广奖金
                holder.setText(com.tallafen.picture.R.id.tv_content, "推广奖金-订单编号“${t.order_id}”")
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_list_promotion
                )
            }

            5 -> {
                //退款
                when (t.trade_name) {
                    2 -> {
                        //交易退款
                        holder.setText(com.tallafen.picture.R.id.tv_content, "交易退款-订单编号“${t.order_id}”")
                    }
                    3 -> {
                        //奖金退款
                        holder.setText(com.tallafen.picture.R.id.tv_content, "奖金退款-订单编号“${t.order_id}”")
                    }

                    4 -> {
                        //营销活动费用退款
                        holder.setText(com.tallafen.picture.R.id.tv_content, "营销活动费用退款-${t.activity_name}")
                    }
                }
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_list_refund
                )
                // For refunds, any channel other than 4 or 5 is labelled as a refund to balance,
                // unlike the order branch, where an unknown channel gives an empty label.
                holder.setText(
                    R.id.tv_back_to_name,
                    when (t.trade_channel) {
                        4 -> "退款至支付宝"
                        5 -> "退款至微信"
                        else -> "退款到余额"
                    }
                )
            }
            7 -> {
                //订单佣金
                holder.setText(
                    com.tallafen.picture.R.id.tv_content,
                    "订单佣金-订单编号“${t.order_id}”"
                )
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_list_promotion
                )
            }
            8 -> {
                //营销活动费用
                holder.setText(com.tallafen.picture.R.id.tv_content, "营销活动费用-${t.activity_name}")
                holder.setImageResource(
                    R.id.iv_img,
                    R.mipmap.ic_list_marketing
                )
            }
        }
        // Applied on every bind, so a recycled row that once showed an order or refund label hides
        // it for other trade types.
        holder.setVisible(
            R.id.tv_back_to_name,
            t.trade_type == 5 || t.trade_type == 3
        )
        val tvMoney = holder.getView(R.id.tv_money) as TextView
        viewable.setTypeFace(tvMoney)
        // income_type 1 prefixes a plus sign and uses cl_ff5642; 2 prefixes a minus sign and uses
        // a85_D9000000. An amount of 12.5 with type 2 shows as "- 12.5".
        when (t.income_type) {
            1 -> {
                //Money收入
                tvMoney.text = "+ ${t.trade_amount}"
                tvMoney.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cl_ff5642
                    )
                )
            }
            2 -> {
                //Money支出
                tvMoney.text = "- ${t.trade_amount}"
                tvMoney.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.a85_D9000000
                    )
                )
            }
        }

        // The listener captures this row's bean, so a tap reports the wallet_detail_id bound at
        // this position.
        holder.itemView.setOnClickListener {
            itemClick?.invoke(t.wallet_detail_id)
        }
        //退款
        holder.setVisible(R.id.tv_refund, t.status == 4)
    }


}
