/*
 * Binds one ordered goods item per row: its name, its first image with rounded corners, its old
 * total and sale price as money spans, its quantity, and an installation fee. The host `Viewable`
 * supplies the activity for the base adapter and applies its typeface to the price views.
 * `isSpike` must be set before rows bind, because it decides how the installation fee is shown.
 */
package com.tallafen.banmacang.adapter

import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.GoodsDetail
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.math.floor
import java.math.BigDecimal
import java.math.RoundingMode

class OrderDetailsGoodsAdapter(val viewable: Viewable) :
    CommonAdapter<GoodsDetail>(viewable.targetActivity) {
    /**
     * When true, every row shows the installation fee as "0.00" and keeps its group visible,
     * whatever the item's erection_price is.
     */
    var isSpike:Boolean = false

    /**
     * Does nothing when either the holder or the item is null, so the row keeps whatever it showed
     * before.
     */
    override fun convert(holder: ViewHolder?, t: GoodsDetail?, position: Int) {
        holder?.let { viewHolder ->
            t?.let { goods ->
                viewHolder.setText(R.id.tv_order_details_name, goods.goods_name)
                // Only the first entry of img_list is loaded. A null or empty list passes an empty
                // string to Glide, with the f5f5f5 colour as placeholder and an 8dp corner radius
                // converted to pixels.
                Glide.with(mContext)
                    .load(goods.img_list?.getOrNull(0) ?: "")
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.dp2px(mContext, 8f)))
                            .placeholder(R.color.cl_f5f5f5)
                    )
                    .into(viewHolder.getView<ImageView>(R.id.iv_order_details_pic))

                val tvOrderDetailsAllMoney = viewHolder.getView<TextView>(R.id.tv_order_details_all_money)
                // A null old_total_prices is shown as "0.00". The view's current textSize is
                // passed in as the base size for the span.
                tvOrderDetailsAllMoney.text = StringUtil.spanMoneyFontSize(mContext, goods.old_total_prices ?: "0.00", tvOrderDetailsAllMoney.textSize)
                viewable.setTypeFace(tvOrderDetailsAllMoney)

                val tvOrderDetailsMoney = viewHolder.getView<TextView>(R.id.tv_order_details_money)
                tvOrderDetailsMoney.text = StringUtil.spanMoneyFontSize(mContext, goods.sale_price ?: "0.00", tvOrderDetailsMoney.textSize)
                if (isSpike){
                    viewHolder.setText(R.id.tv_order_details_installation_money,"0.00")
                    viewHolder.setVisible(R.id.group_installation_money,true)
                }else{
                    // Price times quantity, truncated (not rounded) to two decimals, printed with
                    // Double.toString. For example, 12.5 × 3 gives 37.50 after truncating to two
                    // decimals, which prints as "37.5".
                    viewHolder.setText(R.id.tv_order_details_installation_money,BigDecimal.valueOf(StringUtil.checkStringBlankDouble(goods.erection_price)).multiply(BigDecimal.valueOf(StringUtil.checkStringBlankDouble(goods.real_num))).setScale(2, RoundingMode.FLOOR).toDouble().toString())
                    // The group shows only when erection_price parses to more than zero, so a free
                    // installation hides the fee row even though its text was just set.
                    viewHolder.setVisible(R.id.group_installation_money,StringUtil.checkStringBlankDouble(goods.erection_price) > 0)
                }
                viewable.setTypeFace(tvOrderDetailsMoney)
                // The quantity gets an "x" prefix, for example real_num "3" gives "x3", and a null
                // real_num gives "x0".
                viewHolder.setText(R.id.tv_order_details_num, "x"+(goods.real_num ?: "0"))
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_order_details_goods_layout
}
