/*
 * Binds one goods line inside a commission order: the first image, the name, the price with styled
 * font size and the quantity. Null fields fall back to an empty string, "0.00" or "0", so a partly
 * filled OrderGoods still binds.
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

class OrderCommissionGoodsAdapter(context: Context) : CommonAdapter<OrderGoods>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_order_commission_goods_layout
    }

    override fun convert(holder: ViewHolder?, t: OrderGoods?, position: Int) {
        if(holder != null && t != null) {
            // Only the first entry of goods_image is shown. A null or empty list loads an empty
            // string, leaving the light grey placeholder color in the view.
            val imgAddr = if (t.goods_image.isNullOrEmpty()) "" else t.goods_image[0]
            Glide.with(mContext).load(imgAddr).placeholder(R.color.cl_f5f5f5).into(holder.getView<ImageView>(R.id.iv_order_commission_pic))
            holder.setText(R.id.tv_order_commission_shop_title,t.goods_name?:"")
            var textView = holder.getView<TextView>(R.id.tv_order_commission_money)
            textView.text = StringUtil.spanMoneyFontSize(mContext,t.sale_price?:"0.00", textView.textSize.toFloat())
            // Quantity is shown with an x prefix, e.g. real_num 3 gives "x3", and a null value
            // gives "x0".
            holder.setText(R.id.tv_order_commission_num,"x${t.real_num?:"0"}")
        }
    }
}
