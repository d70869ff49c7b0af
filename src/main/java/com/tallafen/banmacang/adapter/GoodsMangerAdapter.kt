/*
 * Binds each goods-management entry to an item_goods_manager row, filling in its title, brand and
 * category, creation date, status label and colour, prices and first image. How a row looks also
 * depends on adapter-wide state: roleType is read once when the adapter is built, and isDetails,
 * isLine, isOffline and origin are set through their setters. convert reads those flags when a row
 * is bound, and reads isDetails again when the row is tapped, so set them before any rows are
 * bound. A tap on the row can open NewGoodsDetailActivity, and a tap on the shelf button goes to
 * the callback given to itemCallBack.
 */
package com.tallafen.banmacang.adapter

import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.NewGoodsDetailActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.GoodsManagerListX
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class GoodsMangerAdapter(val viewable: Viewable) : CommonAdapter<GoodsManagerListX>(viewable.getTargetActivity()) {

    /**
     * Gets an action code and the tapped item when the shelf button is pressed; while this is
     * null, those taps do nothing.
     */
    private var itemClick: ((Int, GoodsManagerListX) -> Unit)? = null
    /**
     * Role string stored under "USER_GROUP_TYPE". It is compared with "supplier" and "coc" to
     * choose the price label and which price lines show.
     */
    private var roleType: String = ""

    /**
     * 点击条目是否跳转商品详情
     */
    private var isDetails: Boolean = false

    /**
     * release_status 为 1 时是否显示上下架按钮
     */
    private var isLine: Boolean = false

    /**
     * release_status 为 0 时是否显示上下架按钮
     */
    private var isOffline: Boolean = false

    /**
     * 商品来源，跳转详情时传入；为 self_operated 时隐藏对B销售价和成本价
     */
    private var origin: String = ""

    fun setDetails(isDetails: Boolean) { this.isDetails = isDetails }
    fun setLine(isLine: Boolean) { this.isLine = isLine }
    fun setOffline(isOffline: Boolean) { this.isOffline = isOffline }
    fun setOrigin(origin: String) { this.origin = origin }


    /**
     * Read once per adapter, so a role change after construction only shows up in a newly built
     * adapter.
     */
    init {
        roleType = SharePreferencesUtil.getString(mContext, "USER_GROUP_TYPE")
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_goods_manager
    }

    /**
     * Passing null clears the callback.
     */
    fun itemCallBack(itemClick: ((Int, GoodsManagerListX) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: GoodsManagerListX?, position: Int) {
        holder?.let {
            t?.let {
                viewable.setTypeFace(holder.getView(R.id.tv_money) as TextView)
                // isDetails is checked when the row is tapped, not when it is bound, so changing
                // it later also affects rows already on screen.
                holder.itemView.setOnClickListener {
                    if (isDetails) {
                        NewGoodsDetailActivity.intentActivity(mContext, t!!.id, origin)
                    }
                }
                // The action code is 0 when release_status is 1 and 2 otherwise, so release_status
                // 0 sends 2. The item itself is passed along, so the caller does not need to look
                // it up by position.
                holder.setOnClickListener(R.id.tv_order_sure) {
                    itemClick?.invoke(if (t!!.release_status == 1) 0 else 2, t)
                }
                // The button text follows release_status: 0 gives 下架, 1 gives 上架, and any other
                // value leaves it blank.
                holder.setText(R.id.tv_order_sure, when (t.release_status) {
                    0 -> "下架"
                    1 -> "上架"
                    else -> ""
                })
                // goods_status codes 1 to 6 each map to a label; any other code gives an empty
                // label.
                val status = when (t.goods_status) {
                    1 -> {
                        "未上架"
                    }
                    2 -> {
                        "已上架"
                    }
                    3 -> {
                        "待提交"
                    }
                    4 -> {
                        "待审核"
                    }
                    5 -> {
                        "已下架"
                    }
                    6 -> {
                        "已驳回"
                    }
                    else -> {
                        ""
                    }
                }
                // Status 2 has its own colour, statuses 1, 5 and 6 share one, and 3 and 4 share
                // another. Any other code falls back to cl_FFFFFF.
                val statusColor = when (t.goods_status) {
                    2 -> {
                        R.color.cl_4a90ff
                    }
                    1 -> {
                        R.color.cl_fb4935
                    }
                    3 -> {
                        R.color.cl_fe953c
                    }
                    4 -> {
                        R.color.cl_fe953c
                    }
                    5 -> {
                        R.color.cl_fb4935
                    }
                    6 -> {
                        R.color.cl_fb4935
                    }
                    else -> {
                        R.color.cl_FFFFFF
                    }
                }
                holder.setTextColorRes(R.id.tv_status, statusColor)
                // The button is visible only when the flag that matches release_status is on:
                // isOffline for 0 and isLine for 1. Any other value hides it.
                holder.setVisible(R.id.tv_order_sure, when (t.release_status) {
                    0 -> {
                        this.isOffline
                    }
                    1 -> {
                        this.isLine
                    }
                    else -> {
                        false
                    }
                })
                holder.setText(R.id.tv_status, status)
                // ctime is multiplied by 1000 before formatting, so it is treated as seconds; for
                // example, 1700000000 becomes 1700000000000 ms.
                holder.setText(R.id.tv_date, TimeUtils.milliseconds2String((t.ctime * 1000), TimeUtils.PAY_ORDER_SDF))
                holder.setText(R.id.tv_title, t.name)
                holder.setText(R.id.tv_attr, "${t.brand_name};${t.cate_name}")


                // Suppliers see the retail price labelled 销售价, and every other role sees the same
                // value labelled 对C零售价. In both cases a price of "-1.00" is shown as "-".
                if (roleType == "supplier") {
                    holder.setText(R.id.tv_money_title, "销售价：")
                    holder.setText(R.id.tv_money, if (t.show_retail_price != "-1.00") t.show_retail_price.toString() else "-")
                } else {
                    holder.setText(R.id.tv_money_title, "对C零售价：")
                    holder.setText(R.id.tv_money, if (t.show_retail_price != "-1.00") t.show_retail_price.toString() else "-")
                }
                // Each price string equal to "-1.00" is shown with "-" in place of the amount, and
                // its prefix label is kept.
                holder.setText(R.id.tv_sugess_price, if (t.suggest_price == "-1.00") "市场指导价：¥-" else "市场指导价：¥${t.suggest_price}")
                holder.setText(R.id.tv_amount_price, if (t.sale_price == "-1.00") "对B销售价：¥-" else "对B销售价：¥${t.sale_price}")
                holder.setText(R.id.tv_import_price, if (t.supply_price == "-1.00") "成本价：¥-" else "成本价：¥${t.supply_price}")
                // Only the first entry of img_list is loaded.
                Glide.with(mContext).load(t.img_list[0]).into(holder.getView(R.id.iv_goods_pic) as ImageView)
                // With origin "self_operated", the B-side sale price and cost price lines are both
                // hidden whatever the role. Otherwise the B-side sale price shows only for "coc",
                // and the cost price shows for every role except "supplier".
                if (origin == "self_operated") {
                    holder.setVisible(R.id.tv_amount_price, false)
                    holder.setVisible(R.id.tv_import_price, false)
                } else {
                    holder.setVisible(R.id.tv_amount_price, "coc" == roleType)
                    holder.setVisible(R.id.tv_import_price, "supplier" != roleType)
                }
            }
        }

    }
}
