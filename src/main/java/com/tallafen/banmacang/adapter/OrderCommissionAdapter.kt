/*
 * Binds commission order rows: store name, a status name looked up from order_status, creation
 * time, three money amounts with styled font size, the purchaser, and a nested vertical goods
 * list. On every bind the nested RecyclerView gets a new OrderCommissionGoodsAdapter filled with
 * the order's goods_list. The layout manager and scroll settings are reapplied only when the list
 * looks uninitialised.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.OrderShop
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

class OrderCommissionAdapter(context: Context) : CommonAdapter<OrderShop>(context) {


    override fun itemLayoutId(): Int {
        return R.layout.item_order_commission_layout
    }

    override fun convert(holder: ViewHolder?, t: OrderShop?, position: Int) {
        if(holder != null && t != null){
            holder.setText(R.id.tv_order_commission_title,t.store_name?:"")
            holder.setText(R.id.tv_order_commission_status_title,StringUtil.getOrderStatusName(t.order_status))
            // ctime is in seconds; multiplying by 1000 gives milliseconds, so 30 becomes 30000.
            holder.setText(R.id.tv_order_commission_time,TimeUtils.milliseconds2String(t.ctime*1000,TimeUtils.MEASURING_ROOM_MDHM))

            var textView = holder.getView<TextView>(R.id.tv_order_commission_all_money)
            // Each amount passes the view's current text size to spanMoneyFontSize, and a null
            // amount shows as "0.00".
            textView.text = StringUtil.spanMoneyFontSize(mContext,t.sale_offer_amount?:"0.00", textView.textSize.toFloat())
            var textView1 = holder.getView<TextView>(R.id.tv_order_commission_pay_money)
            textView1.text = StringUtil.spanMoneyFontSize(mContext,t.offer_amount?:"0.00", textView1.textSize.toFloat())
            var textView2 = holder.getView<TextView>(R.id.tv_order_commission_credit_money)
            textView2.text = StringUtil.spanMoneyFontSize(mContext,t.commission_amount?:"0.00", textView2.textSize.toFloat())

            holder.setText(R.id.tv_order_commission_people,t.purchaser_name)

            val rview = holder.getView<RecyclerView>(R.id.rv_order_commission_goods)
            // no item decoration yet means the list has not been set up
            var hasInit = true
            // getItemDecorationAt throws IndexOutOfBoundsException when there is no decoration at
            // index 0. That case is caught here and the list is marked uninitialised.
            try {
                if (rview.getItemDecorationAt(0) == null) {
                    hasInit = false
                }
            } catch (e: IndexOutOfBoundsException) {
                hasInit = false
            } catch (e: Throwable) {
                rview.layoutManager = LinearLayoutManager(mContext)
                rview.isNestedScrollingEnabled = false
                rview.setHasFixedSize(true)
                rview.isFocusableInTouchMode = false
                val adapter1 = OrderCommissionGoodsAdapter(mContext)
                rview.adapter = adapter1
                adapter1.setDataList(t.goods_list)
                throw e
            }
            // Nested scrolling is turned off so the inner goods list does not scroll on its own
            // inside the outer list. Fixed size and no focus in touch mode are set along with it.
            if (!hasInit) {
                rview.layoutManager = LinearLayoutManager(mContext)
                rview.isNestedScrollingEnabled = false
                rview.setHasFixedSize(true)
                rview.isFocusableInTouchMode = false
            }
            // A new adapter is made on every bind, so the row shows the goods of the order just
            // bound even when its view was recycled.
            val adapter = OrderCommissionGoodsAdapter(mContext)
            rview.adapter = adapter
            adapter.setDataList(t.goods_list)
        }
    }
}
