/*
 * Binds purchase order cards and forwards user actions through one callback. convert fills each
 * card with status text, customer details, amounts and a nested horizontal list of action buttons
 * built from button_list. The inner adapter reports the tapped button's name, while a tap on the
 * card itself reports an empty name. Screens set that callback through optionCallBack, and both
 * adapters read it when a tap occurs.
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

class BuyOrderAdapter(val viewable: Viewable) :
    CommonAdapter<SaleOrderListOrder>(viewable.targetActivity) {


    var isSubmitPay = false

    /**
     * Shared by the card and its button list; the first argument is the button name, or empty for
     * a card tap that opens the order details.
     */
    private var optionClick: ((btnName: String, order: SaleOrderListOrder) -> Unit)? = null

    /**
     * 回调函数
     * */
    fun optionCallBack(optionClick: ((btnName: String, order: SaleOrderListOrder) -> Unit)? = null) {
        this.optionClick = optionClick
    }

    override fun convert(holder: ViewHolder?, t: SaleOrderListOrder?, position: Int) {
        holder ?: return
        t ?: return

        //初始化 按钮 adapter
        val buttonListAdapter = OrderButtonListAdapter(mContext, t)

        val orderButtonRecycler = holder.getView(R.id.orderButtonRecycler) as RecyclerView
        orderButtonRecycler.adapter = buttonListAdapter
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        orderButtonRecycler.layoutManager = layoutManager

        //处理按钮显示
        orderButtonRecycler.visibility =
            if (t.button_list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The divider follows the same rule as the button list: hidden when button_list is null or
        // empty.
        holder.setVisible(R.id.buttonLine, !(t.button_list.isNullOrEmpty()))
        //刷新按钮列表
        buttonListAdapter.setDataList(t.button_list)

        holder.setText(R.id.tv_order_code, "订单：${t.order_id}")

        // order_status maps to a status label; codes outside the listed set, such as 4, show empty
        // text.
        val type = when (t.order_status) {
            1 -> "待询货"
            2 -> "待确认"
            3 -> "已确认"
            6 -> "待发货"
            8 -> "待验收"
            9 -> "已完成"
            13 -> "已关闭"
            14 -> "待收款"
            15 -> "待采购"
            16 -> {
                "待支付"
            }
            else -> ""
        }
        holder.setText(R.id.tv_order_type, type)
        // The offer amount gets a yuan sign prefix and goes through StringUtil.spanMoney with 12
        // before it is assigned to this view further down.
        val tvMoney = holder.getView(R.id.tv_money) as TextView
        viewable.setTypeFace(tvMoney)

        //订单金额
        val tv_money = "¥${t.offer_amount}"
        //设置Money size
        val moneySpan = StringUtil.spanMoney(tv_money, 12)
        //点击订单详情
        holder.itemView.setOnClickListener {
            optionClick?.invoke("", t)
        }
        //头像图片
        holder.setInVisible(R.id.tv_img, t.cus_image.isNullOrBlank())
        // The avatar image and the initials text are toggled opposite to each other by whether
        // cus_image is blank; the initials come from receive_name.
        holder.setInVisible(R.id.iv_img, !(t.cus_image.isNullOrBlank()))
        Glide.with(mContext).load(t.cus_image).into(holder.getView<ImageView>(R.id.iv_img))
        //头像文字
        holder.setText(R.id.tv_img, StringUtil.getHeadText(t.receive_name))
        //订单创建时间
        holder.setText(
            R.id.tv_order_time,
            TimeUtils.milliseconds2String(
                t.ctime * 1000,
                TimeUtils.PAY_ORDER_SDF
            )
        )
        // The creation time set above multiplies ctime by 1000, treating it as seconds for a
        // milliseconds formatter, so 60 becomes 60000.
        holder.setText(R.id.tv_fill_name, t.receive_name)
        holder.setText(R.id.tv_fill_phone, t.receive_phone)
        holder.setText(R.id.tv_fill_address, t.receive_address)
        //报价金额
        tvMoney.text = moneySpan
        //已收款金额
        holder.setText(R.id.tv_had_money, "已收：¥${t.paid_amount.toString()}")
        //支付中
        holder.setVisible(R.id.tv_order_pay_loading, t.show_payment)
        //自动验收
        holder.setVisible(R.id.tv_order_automatic_acceptance, t.auto_receive_diff > 0)
        // An auto_receive_diff above zero both shows the auto-acceptance line and fills it with
        // the remaining time from TimeUtils.turnDayHourMinuteString.
        if (t.auto_receive_diff > 0) {
            holder.setText(R.id.tv_order_automatic_acceptance,"还剩${TimeUtils.turnDayHourMinuteString(t.auto_receive_diff)}自动验收")
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_new_order_layout
    }

    /**
     * 订单按钮列表
     * */
    private inner class OrderButtonListAdapter(context: Context, val saleData: SaleOrderListOrder) :
        CommonAdapter<ButtonList>(context) {
        override fun itemLayoutId(): Int {
            return R.layout.item_order_button_list_layout
        }

        override fun convert(holder: ViewHolder?, t: ButtonList?, position: Int) {
            holder ?: return
            t ?: return

            holder.setText(R.id.tv_button, t.button_name)

            // The first button (position 0) gets the bg_fff_stroke_4a90ff_rad_2 background and
            // shows tv_line; the others use bg_fff_stroke_bcbc.
            holder.setBackgroundRes(
                R.id.tv_button,
                if (position == 0) R.drawable.bg_fff_stroke_4a90ff_rad_2 else R.drawable.bg_fff_stroke_bcbc
            )
            holder.setVisible(R.id.tv_line, position == 0)

            //点击事件都交给Adapter管理
            holder.itemView.setOnClickListener {

                val btnName = t.button_name
                optionClick?.invoke(btnName, saleData)
            }

        }

    }

}
