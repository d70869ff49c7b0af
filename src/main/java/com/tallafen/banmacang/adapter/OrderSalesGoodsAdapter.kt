/*
 * Binds each goods line of an order. Each row shows the first entry of goods_image loaded by Glide
 * with a grey placeholder, the goods name, the sale price as a money span ("0.00" when null) and
 * the quantity prefixed with "x". Taps call the block set through itemCallBack with the row
 * position.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.OrderGoods
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide

class OrderSalesGoodsAdapter(context: Context?) : CommonAdapter<OrderGoods>(context) {


    private var itemClick: ((position: Int) -> Unit)? = null

    fun itemCallBack(block: (position: Int) -> Unit) {
        itemClick = block
    }

    override fun convert(holder: ViewHolder?, t: OrderGoods?, position: Int) {
        if (holder == null || t == null) return
        // A null or empty image list loads an empty string, so only the placeholder colour shows.
        val pic = if (t.goods_image?.isNotEmpty() == true) t.goods_image[0] else ""
        Glide.with(mContext)
                .load(pic).placeholder(R.color.cl_f5f5f5).into(holder.getView(R.id.iv_order_sales_pic) as ImageView)
        holder.setText(R.id.tv_order_sales_shop_title, t.goods_name ?: "")
        val tvPrice = holder.getView(R.id.tv_order_sales_money) as TextView
        tvPrice.text = StringUtil.spanMoneyFontSize(mContext, t.sale_price
                ?: "0.00", tvPrice.textSize)
        // A null real_num shows as "x0".
        holder.setText(R.id.tv_order_sales_num, "x${t.real_num ?: "0"}")
        holder.itemView.setOnClickListener {
            itemClick?.invoke(position)
        }

    }

    override fun itemLayoutId(): Int {

        return R.layout.item_order_sales_goods_layout
    }
}
