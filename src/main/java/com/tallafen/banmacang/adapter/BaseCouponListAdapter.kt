/*
 * Binds a shared coupon row layout for lists whose items are BaseCouponBean. convert first picks
 * the whole colour and artwork set from the adapter-wide couponType. It then fills amount,
 * threshold, scope, status badge and validity period from the bean. Last, it hands the same
 * holder, item and position to the subclass hook initCoupon. Because couponType applies to every
 * row, callers set it before the list binds or rebind the rows after changing it.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCouponBean
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

abstract class BaseCouponListAdapter<T>(context: Context) : CommonAdapter<T>(context) {

    /**
     * Style switch for all rows: 1 selects the coloured backgrounds and text colours, 2 the grey
     * ones, and any other value leaves whatever styling the recycled row already had.
     */
    var couponType = 1

    override fun itemLayoutId(): Int {
        return R.layout.item_coupon_list_layout
    }

    override fun convert(holder: ViewHolder?, t: T, position: Int) {

        // T must be a BaseCouponBean or a subclass of it; any other item type makes this cast
        // throw ClassCastException.
        val bean = t as BaseCouponBean

        holder?.let {
            when (couponType) {
                1 -> {
                    holder.setImageResource(R.id.view_coupon_money_bg, R.mipmap.yhq_bg_l)
                    holder.setImageResource(R.id.view_coupon_info_bg, R.mipmap.yhq_bg_r)
                    holder.setImageResource(R.id.view_coupon_horizontal_line, R.mipmap.line)
                    when (bean.getCouponType()) {
                        "0" -> holder.setImageResource(R.id.iv_coupon_tag, R.mipmap.coupon_tag1)
                        "1" -> holder.setImageResource(R.id.iv_coupon_tag, R.mipmap.coupon_tag2)
                    }
                    holder.setTextColorRes(R.id.tv_coupon_money_symbol, R.color.cl_ff5930)
                    holder.setTextColorRes(R.id.tv_coupon_money, R.color.cl_ff5930)
                    holder.setTextColorRes(R.id.tv_coupon_money_type, R.color.cl_ff5930)
                    holder.setTextColorRes(R.id.tv_coupon_title, R.color.a85_D9000000)
                    holder.setTextColorRes(R.id.tv_coupon_range, R.color.a50_80000000)
                    holder.setTextColorRes(R.id.tv_coupon_time, R.color.a85_D9000000)
                }
                2 -> {
                    holder.setImageResource(R.id.view_coupon_money_bg, R.mipmap.yhq_bg_gray_l)
                    holder.setImageResource(R.id.view_coupon_info_bg, R.mipmap.yhq_bg_gray_r)
                    holder.setImageResource(R.id.view_coupon_horizontal_line, R.mipmap.line_gray)
                    when (bean.getCouponType()) {
                        "0" -> holder.setImageResource(R.id.iv_coupon_tag, R.mipmap.coupon_tag2_gray)
                        "1" -> holder.setImageResource(R.id.iv_coupon_tag, R.mipmap.coupon_tag1_gray)
                    }
                    holder.setTextColorRes(R.id.tv_coupon_money_symbol, R.color.a25_40000000)
                    holder.setTextColorRes(R.id.tv_coupon_money, R.color.a25_40000000)
                    holder.setTextColorRes(R.id.tv_coupon_money_type, R.color.a25_40000000)
                    holder.setTextColorRes(R.id.tv_coupon_title, R.color.city_a35_5A000000)
                    holder.setTextColorRes(R.id.tv_coupon_range, R.color.a25_40000000)
                    holder.setTextColorRes(R.id.tv_coupon_time, R.color.a30_4D000000)
                }
            }

            holder.setText(R.id.tv_coupon_range, bean.getStoreTitle())

            // Coupon type "0" shows "usable when spending X yuan", with X from getFullReduction,
            // and type "1" shows "no threshold"; both put getDiscountLimit in the amount field.
            // Other values set neither text, so a reused row keeps its old amount.
            when (StringUtil.checkStringBlank(bean.getCouponType())) {
                "0" -> {
                    holder.setText(R.id.tv_coupon_money, bean.getDiscountLimit())
                    holder.setText(R.id.tv_coupon_money_type, "满${bean.getFullReduction()}元可用")
                }
                "1" -> {
                    holder.setText(R.id.tv_coupon_money, bean.getDiscountLimit())
                    holder.setText(R.id.tv_coupon_money_type, "无门槛")
                }
            }

            // The custom font is loaded on each bind and applied only to the amount text.
            val jdztfonts = ResourcesCompat.getFont(mContext, R.font.jdzht)

            holder.setTypeface(jdztfonts, R.id.tv_coupon_money)

            when (StringUtil.checkStringBlank(bean.getPlatformStatus())) {
                "0" -> holder.setText(R.id.tv_coupon_title, "仅可适用部分商品")
                "1" -> holder.setText(R.id.tv_coupon_title, "可适用门店全部商品")
            }

            // Status codes 0 to 4 each choose a badge image; an unknown code leaves the badge from
            // the previous bind.
            when (StringUtil.checkStringBlank(bean.getCouponStatus())) {
                "0" -> holder.setImageResource(R.id.iv_coupon_status, R.mipmap.coupon_disabled_status1)
                "1" -> holder.setImageResource(R.id.iv_coupon_status, R.mipmap.coupon_disabled_status1)
                "2" -> holder.setImageResource(R.id.iv_coupon_status, R.mipmap.coupon_usable_status1)
                "3" -> holder.setImageResource(R.id.iv_coupon_status, R.mipmap.coupon_usable_status2)
                "4" -> holder.setImageResource(R.id.iv_coupon_status, R.mipmap.coupon_disabled_status2)
            }

            // Start and end are stored in seconds and scaled to milliseconds before formatting
            // with ORDER_SDF, e.g. 1,600,000,000 becomes 1,600,000,000,000. The 1000L literal
            // keeps the product in Long arithmetic.
            holder.setText(
                R.id.tv_coupon_time,
                TimeUtils.milliseconds2String(bean.getValidTimeStart() * 1000L, TimeUtils.ORDER_SDF) + "-" +
                        TimeUtils.milliseconds2String(bean.getValidTimeEnd() * 1000L, TimeUtils.ORDER_SDF)
            )

            // Called last, so subclass changes override any of the common bindings above.
            initCoupon(holder, t, position)
        }
    }

    /**
     * Subclass hook for the parts of the row the base does not bind; it receives the same holder,
     * item and position as convert.
     */
    abstract fun initCoupon(holder: ViewHolder?, t: T?, position: Int)
}
