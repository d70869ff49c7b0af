/*
 * Binds one sold order per row. Each row shows the order number, the status text from StringUtil,
 * the creation time, three money amounts and up to three action buttons set up by OrderBtnUtils.
 * It also shows a refund-progress label and a nested list of the order's goods. Taps go to the
 * three callbacks registered through orderSalesCallBack, itemCallBack and orderRadStatusItemClick;
 * while a callback is still null, its taps do nothing. btnViews is one list shared by all rows and
 * refilled on every convert call, so it only holds the current row's buttons during that call.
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
import com.tallafen.banmacang.utils.OrderBtnUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

class OrderSalesAdapter(context: Context?) : CommonAdapter<OrderShop>(context) {
    private var orderSalesItemClick: ((msg: String, item: OrderShop) -> Unit)? = null
    private var itemClick: ((orderId: String) -> Unit)? = null
    //退款状态点击
    private var orderRadStatusItemClick: ((OrderShop) -> Unit)? = null
    private val btnViews = ArrayList<TextView>()

    fun orderSalesCallBack(block: (msg: String, item: OrderShop) -> Unit) {
        orderSalesItemClick = block
    }

    fun itemCallBack(block: (orderId: String) -> Unit) {
        itemClick = block
    }

    fun orderRadStatusItemClick(block: (OrderShop) -> Unit) {
        orderRadStatusItemClick = block
    }

    override fun convert(holder: ViewHolder?, t: OrderShop?, position: Int) {
        if (null == holder || null == t) {
            return
        }
        //子项公共部份
        holder.setText(R.id.tv_order_sales_title, t.order_id ?: "")
        //订单状态文案
        holder.setText(R.id.tv_order_sales_status_title, StringUtil.getOrderStatusName(t.order_status))
        // ctime is multiplied by 1000, so it is read as seconds and formatted as milliseconds; for
        // example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        holder.setText(R.id.tv_order_sales_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.MEASURING_ROOM_MDHM))

        //总金额
        val tvAllMoney = holder.getView(R.id.tv_order_sales_all_money) as TextView
        // A missing amount shows as "0.00", and the view's current textSize is passed so the span
        // helper can size the money text against it.
        tvAllMoney.text = StringUtil.spanMoneyFontSize(mContext, t.sale_offer_amount ?: "0.00", tvAllMoney.textSize)
        //已支付
        val tvPayMoney = holder.getView(R.id.tv_order_sales_pay_money) as TextView
        tvPayMoney.text = StringUtil.spanMoneyFontSize(mContext, t.offer_amount ?: "0.00", tvPayMoney.textSize)
        //实付款
        val tvCreditMoney = holder.getView(R.id.tv_order_sales_credit_money) as TextView
        tvCreditMoney.text = StringUtil.spanMoneyFontSize(mContext, t.real_price ?: "0.00", tvCreditMoney.textSize)
        // Clearing first keeps exactly this holder's three buttons in the list, always in the
        // order one, two, three.
        btnViews.clear()
        btnViews.add(holder.getView(R.id.tv_order_sales_btn_one) as TextView)
        btnViews.add(holder.getView(R.id.tv_order_sales_btn_two) as TextView)
        btnViews.add(holder.getView(R.id.tv_order_sales_btn_three) as TextView)

        //订单状态
        OrderBtnUtils.getInstance().setRadStatus(t.red_status)
        // red_status is stored on the shared OrderBtnUtils instance before the buttons are set up
        // for this order. On a tap, the tapped view is cast to TextView and its label text is
        // passed to orderSalesItemClick, so the receiver tells actions apart by that text.
        OrderBtnUtils.getInstance().setOrderBuyClickListener(btnViews, t.order_status, "1") {
            orderSalesItemClick?.invoke((it as TextView).text.toString(), t)
        }

        //订单状态为 6、8、13 时显示退款进度
        when (t.order_status) {
            "6", "8", "13" -> {
                holder.setVisible(R.id.tv_order_sales_refund, true)
                // Within those statuses, red_status "4", "5" or "6" picks the label text; any
                // other value hides the label again. For example, status "8" with red_status "3"
                // shows no refund label.
                when (t.red_status) {
                    "4" -> holder.setText(R.id.tv_order_sales_refund, "买家已申请退款")
                    "5" -> holder.setText(R.id.tv_order_sales_refund, "卖家已同意退款")
                    "6" -> holder.setText(R.id.tv_order_sales_refund, "卖家不同意退款 ")
                    else -> holder.setVisible(R.id.tv_order_sales_refund, false)
                }
            }
            else -> {
                holder.setVisible(R.id.tv_order_sales_refund, false)
            }
        }
        holder.setOnClickListener(R.id.tv_order_sales_refund, {
            // The item is looked up in dataList by the bound position when the tap happens, rather
            // than using the captured t.
            orderRadStatusItemClick?.invoke(dataList[position])
        })
        holder.itemView.setOnClickListener {
            itemClick?.invoke(t.order_id ?: "")
        }

        val rvThemeList = holder.getView(R.id.rv_order_sales_goods) as RecyclerView
        holder.setOnClickListener(R.id.rv_order_sales_goods, {
            itemClick?.invoke(t.order_id ?: "")
        })
        // The try block configures the nested list when getItemDecorationAt(0) returns null or
        // throws IndexOutOfBoundsException because there are no decorations. Any other error also
        // configures it and is then rethrown.
        try {
            if (rvThemeList.getItemDecorationAt(0) == null) {
                rvThemeList.layoutManager = LinearLayoutManager(mContext)
                rvThemeList.isNestedScrollingEnabled = false
                rvThemeList.setHasFixedSize(true)
                rvThemeList.isFocusableInTouchMode = false
            }
        } catch (e: IndexOutOfBoundsException) {
            rvThemeList.layoutManager = LinearLayoutManager(mContext)
            rvThemeList.isNestedScrollingEnabled = false
            rvThemeList.setHasFixedSize(true)
            rvThemeList.isFocusableInTouchMode = false
        } catch (e: Throwable) {
            rvThemeList.layoutManager = LinearLayoutManager(mContext)
            rvThemeList.isNestedScrollingEnabled = false
            rvThemeList.setHasFixedSize(true)
            rvThemeList.isFocusableInTouchMode = false
            throw e
        } finally {
            // finally always runs, so every bind creates and attaches a new OrderSalesGoodsAdapter
            // filled with this order's goods_list.
            val adapter = OrderSalesGoodsAdapter(mContext)
            // The goods row position passed in is ignored; a tap on any goods row reports the
            // parent order_id instead.
            adapter.itemCallBack { itemClick?.invoke(t.order_id ?: "") }
            rvThemeList.adapter = adapter
            adapter.setDataList(t.goods_list)
        }

    }

    override fun itemLayoutId(): Int {
        return R.layout.item_order_sales_layout
    }
}
