/*
 * Binds sale-order rows, each showing receiver details, amounts, a status label, creation time and
 * an optional countdown, plus a horizontal strip of action buttons built by a nested adapter. A
 * row click and each button click both go through the single optionClick callback. A row click
 * passes an empty string and a button click passes the button's name, each together with the
 * order. The Viewable passed in supplies the activity used as context and sets the font of the
 * amount text.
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
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

/**新订单*/
class NewOrderAdapter(val viewable: Viewable) : CommonAdapter<SaleOrderListOrder>(viewable.getTargetActivity()) {
    var isReceive = false
    private var optionClick: ((string: String, data: SaleOrderListOrder) -> Unit)? =
        null

    /**
     * Replaces any earlier callback. Passing null or nothing stops click reporting, because every
     * invocation goes through a safe call.
     */
    fun optionCallBack(caller: ((string: String, data: SaleOrderListOrder) -> Unit)? = null) {
        this.optionClick = caller
    }
    /**
     * Read from shared preferences once, when the adapter is constructed, so this instance never
     * sees a later change.
     */
    private var roleType: String? = SharePreferencesUtil.getString(mContext, "USER_GROUP_TYPE")
    override fun itemLayoutId(): Int {
       return R.layout.item_new_order_layout
    }

    /**
     * A null holder or item skips binding entirely. Each bind builds a fresh button adapter and
     * layout manager for the row's inner list, so a recycled row never keeps the previous order's
     * buttons.
     */
    override fun convert(holder: ViewHolder?, t: SaleOrderListOrder?, position: Int) {
        if (holder != null && t != null) {
            var adapter = OrderButtonInnerListAdapter(mContext, t)
            var rv:RecyclerView = holder.getView(R.id.rv_fragment_new_order_list_goods)
            rv.adapter =adapter
            var linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rv.layoutManager = linearLayoutManager
            // The strip and the "more" text use the same emptiness check, so an order with a null
            // or empty button_list shows neither.
            rv.visibility = if (t.button_list.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.setVisible(R.id.tv_button_more,!t.button_list.isNullOrEmpty())
            adapter.setDataList(t.button_list)
            holder.setText(R.id.tv_order_code,"订单："+t.order_id)
            // Maps the numeric order_status to a fixed label; any code not listed, such as 4 or 0,
            // yields an empty label.
            var status = when(t.order_status){
                1->"待询货"
                2->"待确认"
                3->"已确认"
                6->"待发货"
                8->"待验收"
                9->"已完成"
                14->"待收款"
                15->"待采购"
                13->"已关闭"
                else->""
            }
            holder.setText(R.id.tv_order_status,status)
            viewable.setTypeFace(holder.getView<TextView>(R.id.tv_order_money))
            holder.itemView.setOnClickListener{
                optionClick?.invoke("",t)
            }
            // The two calls take opposite conditions, so the initials text and the image view are
            // switched against each other depending on whether cus_image is blank.
            holder.setInVisible(R.id.tv_img,t.cus_image.isNullOrBlank())
            holder.setInVisible(R.id.iv_img,t.cus_image.isNullOrBlank()==false)
            Glide.with(mContext).load(t.cus_image).into(holder.getView<ImageView>(R.id.iv_img))
            holder.setText(R.id.tv_img,StringUtil.getHeadText(t.receive_name))
            // ctime is in seconds and is scaled to milliseconds before formatting, e.g. 90 becomes
            // 90000.
            holder.setText(R.id.tv_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.PAY_ORDER_SDF))
            holder.setText(R.id.tv_name,t.receive_name)
            holder.setText(R.id.tv_phone,t.receive_phone)
            holder.setText(R.id.tv_client_addr,t.receive_address)
            holder.setText(R.id.tv_order_money,"¥"+t.offer_amount)
            holder.setText(R.id.tv_had_money,"已收：¥"+t.paid_amount)
            // Only a positive remaining time shows the countdown; zero or a negative value hides
            // the view.
            if (t.auto_receive_diff>0L){
                holder.setVisible(R.id.tv_order_automatic_acceptance,true)
                holder.setText(R.id.tv_order_automatic_acceptance,"还剩"+TimeUtils.turnDayHourMinuteString(t.auto_receive_diff)+"自动验收")
            } else {
                holder.setVisible(R.id.tv_order_automatic_acceptance,false)
            }

        }
    }
    /**
     * Keeps the order it belongs to, so a button click can report both the button's name and that
     * order through the outer optionClick.
     */
    private inner class OrderButtonInnerListAdapter(
        context: Context,
        val saleData: SaleOrderListOrder
    ) : CommonAdapter<ButtonList>(context) {
        override fun itemLayoutId(): Int {
          return R.layout.item_order_button_list_layout
        }

        override fun convert(holder: ViewHolder?, t: ButtonList?, position: Int) {
            if(holder != null){
                t?: return
                holder.setText(R.id.tv_button,t.button_name)
                // The first button (position 0) gets the blue stroke, blue text and a visible
                // tv_line; every later button gets the grey style.
                holder.setBackgroundRes(R.id.tv_button,if(position == 0) R.drawable.bg_fff_stroke_4a90ff_rad_2 else R.drawable.bg_fff_stroke_bcbc)
                holder.setVisible(R.id.tv_line,position==0)
                holder.setTextColorRes(R.id.tv_button, if(position == 0) R.color.cl_4a90ff else R.color.cl_999999)
                holder.itemView.setOnClickListener {
                    optionClick?.invoke(t.button_name,saleData)
                }
            }
        }

    }
}
