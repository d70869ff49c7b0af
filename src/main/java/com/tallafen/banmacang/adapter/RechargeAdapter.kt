/*
 * Shows recharge channels with an icon, a selection check and a service-fee note. The
 * quick-recharge channel also gets a switch icon and bank card text. A channel counts as quick
 * recharge when channel_name equals the quickly_rechagre string resource. Every tap reports
 * through one callback whose first argument is the action type, followed by the row position and
 * the bean.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.RechargeWaData

class RechargeAdapter(context: Context) : CommonAdapter<RechargeWaData>(context) {

    // type: 0 选中, 1 服务费, 2 快捷充值切换
    private  var itemClick:((type:Int,position:Int,data:RechargeWaData)->Unit)? = null

    fun   itemCallBack(itemClick :((type:Int,position:Int,data:RechargeWaData)->Unit)? = null){
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: RechargeWaData?, position: Int) {
        if (holder==null || t == null)return
        holder.setImageResource(R.id.icon_img, t.imgRes)
        holder.setImageResource(R.id.iv_select,
            if (t.isSelect) R.mipmap.icon_check_shadow
            else R.mipmap.icon_unchecked_shadow
        )
        // Only is_charge "0" counts as free; any other value, including null or empty, shows the
        // fee notice and the tip icon.
        holder.setText(R.id.tv_pay_fees,
        if (t.is_charge=="0") mContext.getString(R.string.no_service_fees)
        else mContext.getString(R.string.service_fees_need_know))
        holder.setVisible(R.id.iv_swich,t.channel_name==mContext.getString(R.string.quickly_rechagre))
        holder.setOnClickListener(R.id.tv_name){
            if (t.channel_name==mContext.getString(R.string.quickly_rechagre)) itemClick?.invoke(2,position,t)
        }

        holder.setOnClickListener(R.id.iv_swich){
            if (t.channel_name==mContext.getString(R.string.quickly_rechagre)) itemClick?.invoke(2,position,t)
        }
        holder.setVisible(R.id.iv_fees_tip, t.is_charge != "0")

        // 银行卡号
        val bankName = if(t.channel_name == mContext.getString(R.string.quickly_rechagre)){
            if (t.bankName.isNullOrBlank()){
                t.channel_name
            }else{
                t.bankName +t.lastBankNum
            }

        }else {
            t.channel_name
        }
        holder.setText(R.id.tv_name, bankName)

        //服务费
        holder.setOnClickListener(R.id.tv_pay_fees){
            // The fee callback fires only for exactly "1", so a value such as "2" shows the notice
            // but ignores taps.
            if (t.is_charge == "1") {
                itemClick?.invoke(1,position,t)
            }
        }

        // The divider flag is false only for the last row; with three items, position 2 passes
        // false.
        holder.setInVisible(R.id.view_line,position != (dataList.size - 1))
        holder.setOnClickListener(R.id.iv_select){
            // Same single-selection pattern: clear every item, mark this one, rebind, then report
            // type 0.
            mDatas.forEach { it.isSelect = false }
            t.isSelect = true
            notifyDataSetChanged()
            itemClick?.invoke(0,position,t)
        }
    }

    override fun itemLayoutId() = R.layout.item_recharge_list_layout
}
