/*
 * Renders coupon rows in one of two modes set by the isGetCoupon flag. In claim mode each row
 * shows a claim button whose label and dimming come from get_status. In choose mode each row shows
 * a selection icon, and the list keeps a single selected coupon. Tapping the info area opens
 * coupon details for any row. Rows read the flag when bound, so changing it needs a rebind to take
 * effect.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CouponDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CouponList
import com.tallafen.banmacang.utils.StringUtil

class CouponChooseAdapter<T>(context: Context) : BaseCouponListAdapter<CouponList>(context) {
    /**
     * Stays null until itemCallBack is called; claim taps before then are dropped.
     */
    private var itemClick: ((position: Int, data: CouponList) -> Unit)? = null
    private var isGetCoupon = false
    var storeId = ""

    fun itemCallBack(itemClick: ((position: Int, data: CouponList) -> Unit)? = null){
        this.itemClick = itemClick
    }

    fun isGetCoupon() = isGetCoupon

    fun setGetCoupon(isGetCoupon: Boolean) {
        this.isGetCoupon = isGetCoupon
    }

    override fun initCoupon(holder: ViewHolder?, t: CouponList?, position: Int) {
        if (holder == null || t == null) return

        // The choose icon is hidden in claim mode, and also whenever the base class's couponType
        // is 2.
        holder.setVisible(R.id.tv_coupon_choose_btn, !isGetCoupon && couponType != 2)
        holder.setVisible(R.id.tv_coupon_get_btn, isGetCoupon)
        holder.setOnClickListener(R.id.tv_coupon_get_btn) {
            // Only status "2" forwards the tap; rows with "0" or "1" are dimmed to half alpha
            // below, and tapping them does nothing.
            if (t.get_status == "2") {
                itemClick?.invoke(position, t)
            }
        }
        holder.setOnClickListener(R.id.view_coupon_info_btn) {
            CouponDetailsActivity.intentActivity(
                mContext,
                t.coupon_id,
                when {
                    // A non-blank store_id on the coupon wins; otherwise the adapter-wide storeId,
                    // which defaults to empty, is passed.
                    !StringUtil.isBlank(t.store_id) -> t.store_id
                    else -> storeId
                },
                t.reason
            )
        }
        // A status other than "0", "1" or "2" leaves the button's text and alpha as the recycled
        // view last had them.
        when (StringUtil.checkStringBlank(t.get_status)) {
            "0" -> {
                holder.setText(R.id.tv_coupon_get_btn, "已领光")
                holder.setAlpha(R.id.tv_coupon_get_btn, 0.5f)
            }
            "1" -> {
                holder.setText(R.id.tv_coupon_get_btn, "已领取")
                holder.setAlpha(R.id.tv_coupon_get_btn, 0.5f)
            }
            "2" -> {
                holder.setText(R.id.tv_coupon_get_btn, "领取")
                holder.setAlpha(R.id.tv_coupon_get_btn, 1f)
            }
        }

        if (!isGetCoupon) {
            holder.setImageResource(
                R.id.tv_coupon_choose_btn,
                when (t.isSelect) {
                    true -> R.mipmap.icon_oval_yellow_select
                    else -> R.mipmap.icon_oval_yellow_unselect
                }
            )
            // Clearing every item before marking this one keeps exactly one selected; the full
            // refresh then flips the old row's icon back to unselected.
            holder.itemView.setOnClickListener {
                mDatas.forEach {
                    it.isSelect = false
                }
                t.isSelect = true

                notifyDataSetChanged()
            }
        }
    }
}
