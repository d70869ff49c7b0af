/*
 * Shows each goods entry of a coupon's details as a thumbnail and a name, loading the first image
 * URL with Glide.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CouponDetailsGood
import com.bumptech.glide.Glide

class CouponDetailsGoodsAdapter(context: Context) :
    CommonAdapter<CouponDetailsGood>(context) {

    override fun itemLayoutId(): Int = R.layout.item_coupon_details_goods_layout

    override fun convert(holder: ViewHolder?, t: CouponDetailsGood?, position: Int) {
        if (holder == null || t == null) return

        // Only the first image is shown; with a null or empty img_list the view is cleared.
        if (t.img_list?.isNotEmpty() == true) {
            Glide.with(mContext).load(t.img_list?.get(0)).into(holder.getView<ImageView>(R.id.iv_coupon_goods))
        } else {
            // Going through Glide instead of leaving the view alone matters for recycled rows,
            // which would otherwise keep the previous item's picture.
            Glide.with(mContext).load(null as String?).into(holder.getView<ImageView>(R.id.iv_coupon_goods))
        }
        holder.setText(R.id.tv_coupon_goods_name, t.goods_name)
    }
}
