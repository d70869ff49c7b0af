/*
 * Shows a supplier's goods with their code, shelf status, name, brand, specs, view and sale
 * counts, two prices and an image, and reports taps on edit and on the shelf toggle. The context
 * comes from the Viewable's targetActivity, and the Viewable also applies a typeface to both price
 * views. supplier_status sets both the status text and the toggle label.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BjGoodsManagerListGoods
import com.tallafen.banmacang.utils.spanMoneySize
import com.bumptech.glide.Glide

 class BjGoodsManagerAdapter(val viewable: Viewable): CommonAdapter<BjGoodsManagerListGoods>(viewable.targetActivity as Context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_goods_manager_list_layout
    }
    private var itemClick :((Int,BjGoodsManagerListGoods)->Unit)? = null
    fun itemCallBack(itemClick :((Int,BjGoodsManagerListGoods)->Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: BjGoodsManagerListGoods?, position: Int) {
        if (holder == null || t == null) return
        holder.setText(com.tallafen.picture.R.id.tv_name, t!!.goods_code)

        // supplier_status 1 shows 已上架, and any other value shows 已下架. The toggle label set further
        // down shows the opposite action.
        holder.setText(com.tallafen.picture.R.id.order_no, "${if (t!!.supplier_status == 1) "已上架" else "已下架"}")
        holder.setText(R.id.tv_title, t!!.goods_name)

        holder.setText(R.id.tv_brand, "品牌：${t!!.brand_name}")
        holder.setText(R.id.tv_specification_and_model, "规格：${t.specification} | 型号：${t.model}")
        holder.setText(R.id.tv_view_num, "浏览：${t.view_num}")
        val mTvTotalMoney = holder.getView(R.id.tv_sale_money) as TextView
        // Each price gets the yuan string in front before spanMoneySize formats it.
        mTvTotalMoney.text = spanMoneySize(mContext, mContext.getString(R.string.yuan) + t.sale_price, 10)
        viewable.setTypeFace(mTvTotalMoney)
        val mTvRealMoney = holder.getView(R.id.tv_account_money) as TextView
        mTvRealMoney.text = spanMoneySize(mContext, mContext.getString(R.string.yuan) + t.purchase_price, 10)
        viewable.setTypeFace(mTvRealMoney)
        holder.setText(R.id.tv_had_sale, "已售：${t.goods_sale_num}")
        // When there is no image, any pending Glide load is cleared and the drawable is removed,
        // so a recycled row does not show another item's picture.
        if (!t.img_list.isNullOrBlank()) {
            Glide.with(mContext).load(t!!.img_list).into(holder.getView(com.tallafen.picture.R.id.riv_product_img) as ImageView)
        } else {
            val mIvProduct = holder.getView(com.tallafen.picture.R.id.riv_product_img) as ImageView
            Glide.with(mContext).clear(mIvProduct)
            mIvProduct.setImageDrawable(null)
        }
        holder.setText(R.id.tv_up_grounding, "${if (t!!.supplier_status == 1)  "下架"   else "上架"    }")

        // The callback's first argument is 2 for edit, or the item's supplier_status at the time
        // of the tap for the toggle. For example, an item with status 1 shows 下架, and tapping it
        // passes (1, item).
        holder.setOnClickListener(R.id.tv_edit) {
            itemClick?.invoke(2,t  )
        }

        holder.setOnClickListener(R.id.tv_up_grounding) {
            itemClick?.invoke(t.supplier_status  ,t  )
        }
    }
}
