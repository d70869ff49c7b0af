/*
 * Binds each sales order row: order number, a status label picked from order_status, customer
 * avatar, contact details, address, offer and paid amounts, creation time and an optional
 * auto-acceptance countdown. Each order's button_list is shown in a nested horizontal list built
 * by the inner OrderButtonListAdapter, which shares the outer optionClick listener. A tap on the
 * whole row reports an empty string with the order, while a tap on a nested button reports that
 * button's name, so one callback handles both.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ButtonList
import com.tallafen.banmacang.bean.SaleOrderListOrder
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

/**
 * The constructor casts viewable.targetActivity to Context with as, so it throws
 * ClassCastException if that object is not a Context.
 */
class SelfOperatedOrderAdapter(val viewable: Viewable) : CommonAdapter<SaleOrderListOrder>(
    viewable.targetActivity as Context
) {
    var isSubmitPay: Boolean = false
    private var optionClick: ((String, SaleOrderListOrder) -> Unit)? = null
    fun optionCallBack(optionClick: ((String, SaleOrderListOrder) -> Unit)? = null) {
        this.optionClick = optionClick
    }

    override fun itemLayoutId(): Int = R.layout.item_new_order_layout
    override fun convert(holder: ViewHolder?, t: SaleOrderListOrder?, position: Int) {
        if (holder != null && t != null) {
            // A new button adapter and layout manager are made on every bind, so a recycled nested
            // list never keeps the previous order's buttons.
            val buttonAdapter = OrderButtonListAdapter(mContext, t)
            val rv = holder.getView(R.id.rv_button_list) as RecyclerView
            rv.adapter = buttonAdapter
            val layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            rv.layoutManager = layoutManager
            // The nested list and the divider are hidden together when the order has no buttons.
            rv.visibility = if (!t.button_list.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.setVisible(
                R.id.view_divider,
                !t.button_list.isNullOrEmpty()
            )
            buttonAdapter.setDataList(t.button_list)
            holder.setText(R.id.tv_order_code, "订单：${t.order_id}")
            // Codes not listed here, such as 4 or 5, leave the status text empty.
            val status = when (t.order_status) {
                1 -> "待询货"
                2 -> "待确认"
                3 -> "已确认"
                6 -> "待发货"
                14 -> "待收款"
                8 -> "待验收"
                9 -> "已完成"
                15 -> "待采购"
                16 -> "待支付"
                13 -> "已关闭"
                else -> ""
            }
            holder.setText(R.id.tv_order_status, status)
            viewable.setTypeFace(holder.getView(R.id.tv_skm) as TextView)
            StringUtil.spanMoney("¥" + t.offer_amount, 12)


            holder.itemView.setOnClickListener {
                optionClick?.invoke("", t)
            }
            // The two calls take opposite flags, so the text avatar and the image view switch
            // roles depending on whether cus_image is blank.
            holder.setInVisible(R.id.tv_img, t.cus_image.isNullOrBlank())
            holder.setInVisible(R.id.iv_img, !t.cus_image.isNullOrBlank())
            Glide.with(mContext).load(t.cus_image).into(holder.getView<ImageView>(R.id.iv_img))
            holder.setText(R.id.tv_img, StringUtil.getHeadText(t.receive_name))
            // ctime is multiplied by 1000 before formatting, so for example 1700000000 becomes
            // 1700000000000.
            holder.setText(
                R.id.tv_data, TimeUtils.milliseconds2String(
                    t.ctime * 1000,
                    TimeUtils.PAY_ORDER_SDF
                )
            )
            holder.setText(R.id.tv_name, t.receive_name)
            holder.setText(R.id.tv_phone, t.receive_phone)
            holder.setText(R.id.tv_address, t.receive_address)
            (holder.getView(R.id.tv_skm) as TextView).text = StringUtil.spanMoney("¥" + t.offer_amount, 12)
            holder.setText(R.id.tv_had_money, "已收：¥${t.paid_amount}")
            // The else branch hides the countdown again. This matters because rows are recycled,
            // and a reused row would otherwise keep the previous order's countdown.
            if (t.auto_receive_diff > 0.toLong()) {
                holder.setVisible(R.id.tv_order_automatic_acceptance, true)
                holder.setText(
                    R.id.tv_order_automatic_acceptance,
                    "还剩" + TimeUtils.turnDayHourMinuteString(t.auto_receive_diff) + "自动验收"
                )
            } else {
                holder.setVisible(R.id.tv_order_automatic_acceptance, false)
            }
        }
    }

    /**
     * Declared inner so it can reach optionClick. saleData ties every button in this list to its
     * order.
     */
    private inner class OrderButtonListAdapter(context: Context, val saleData: SaleOrderListOrder) :
        CommonAdapter<ButtonList>(context) {
        override fun itemLayoutId(): Int = R.layout.item_order_button_list_layout
        override fun convert(holder: ViewHolder?, t: ButtonList?, position: Int) {
            if (holder != null && t != null) {
                holder.setText(R.id.tv_button, t.button_name)
                // Only the first button, at position 0, gets the distinct background and shows
                // tv_line, and the rest share the other style.
                holder.setBackgroundRes(
                    R.id.tv_button,
                    if (position == 0) R.drawable.bg_fff_stroke_4a90ff_rad_2 else R.drawable.bg_fff_stroke_bcbc
                )
                holder.setVisible(R.id.tv_line, position == 0)


                holder.itemView.setOnClickListener {
                    optionClick?.invoke(t.button_name, saleData)
                }
            }
        }
    }
}
