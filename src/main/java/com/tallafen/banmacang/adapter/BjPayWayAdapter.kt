/*
 * Lists payment methods with an icon, name, note and a round tick. A tap clears isSelect on every
 * item, sets it on the tapped item, redraws the list and reports the tapped position, so after any
 * tap exactly one item is selected.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BjPayWayBean

class BjPayWayAdapter(context: Context): CommonAdapter<BjPayWayBean>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_bj_pay_way_list_layout
    }

    private var wayClick:((Int)->Unit)? = null //支付方式回调
    fun payWayCallBack(wayClick : ((Int)->Unit)? = null){
        this.wayClick = wayClick
    }

    override fun convert(holder: ViewHolder?, t: BjPayWayBean?, position: Int) {
        if (holder == null || t ==null) return
        holder.setImageResource(com.tallafen.picture.R.id.iv_head, t!!.imgRes)
        holder.setText(R.id.tv_title, t!!.name)
        holder.setText(R.id.tv_no_data, t!!.mark)
        // The yellow tick images follow isSelect, which only taps change here.
        holder.setImageResource(R.id.iv_choose, if (t!!.isSelect) R.mipmap.icon_oval_yellow_select else R.mipmap.icon_oval_yellow_unselect)
        // For example, with item 0 selected, tapping row 2 leaves only item 2 selected and calls
        // back with 2.
        holder.itemView.setOnClickListener {
            for (itembjPayWayBean in mDatas) {
                itembjPayWayBean.isSelect = false
            }
            t.isSelect = true
            notifyDataSetChanged()
            wayClick?.invoke(position)
        }
    }
}
