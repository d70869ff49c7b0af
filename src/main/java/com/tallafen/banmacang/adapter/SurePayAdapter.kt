/*
 * Lists payment channels as selectable rows. Their labels, balance hint and recharge button depend
 * on flags the caller sets on the adapter before binding. Tapping a row clears isSelect on every
 * item, marks that row, redraws the list and reports code 0 through the callback. The recharge
 * button reports code 2 and the fee-notice label reports code 1. While isToCharge is set, the
 * channel with id "7" cannot be selected.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.View

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ReceiveMoneyRangCharge

class SurePayAdapter(context: Context): CommonAdapter<ReceiveMoneyRangCharge>(context) {
    /**
     * 已认证
     */
    var isOpen = false
    /**
     * 是否显示立即充值按钮
     */
    var isToCharge = false
    /**
     * 是否显示了立即充值按钮
     */
    var isRecharge = false
    /**
     * 是否认证状态描述
     */
    var accountStatusTxt = ""
    /**
     * 用户余额
     */
    var billAmount ="0.00"

    private var itemClick:((position:Int,item:ReceiveMoneyRangCharge)->Unit)? = null
    public fun payWayCallBack(itemClick:((position:Int,item:ReceiveMoneyRangCharge)->Unit)? = null){
        this.itemClick = itemClick
    }
    override fun itemLayoutId(): Int {
        return R.layout.item_pay_way_list_layout
    }

    override fun convert(holder: ViewHolder?, t: ReceiveMoneyRangCharge?, position: Int) {
        if(holder==null||t==null)return
        //根据是否已认证和用户余额进行根据支付渠道来展示不同的展示样式
        holder.setText(R.id.tv_pay_way_name,if(t.channel_name_id=="7"&&isToCharge){
            mContext.getString(R.string.money_is_unenough)
        }else{
            t.channel_name
        })
        holder.setImageResource(R.id.iv,t.imgRes)
        holder.setImageResource(R.id.iv_pay_way_select,if(t.isSelect)R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow)
        // Hidden first because rows are reused; only the channel "7" branch below can show it
        // again.
        holder.setVisible(R.id.tv_pay_way_to_recharge,false)
        // When isOpen is set, only channel "7" shows a hint, built from billAmount (for example
        // 0.00 by default). Otherwise every channel except "8" shows accountStatusTxt.
        if(isOpen){
            if(t.channel_name_id=="7"){
                //显示用户余额
                holder.setText(R.id.tv_pay_way_no_account,"(余额¥${billAmount})")
                holder.setVisible(R.id.tv_pay_way_no_account,true)
                holder.setVisible(R.id.tv_pay_way_to_recharge,isToCharge&&isRecharge)
            }else{
                holder.setVisible(R.id.tv_pay_way_no_account,false)
            }
        }else{
            if(t.channel_name_id=="8"){
                holder.setVisible(R.id.tv_pay_way_no_account,false)
            }else{
                holder.setText(R.id.tv_pay_way_no_account,accountStatusTxt)
                holder.setVisible(R.id.tv_pay_way_no_account,true)
            }
        }
        //设置是否免服务费
        holder.setText(R.id.tv_pay_way_fees_mark,if(t.is_charge=="1")"服务费须知" else "免服务费")
        holder.setVisible(R.id.iv_pay_way_right,t.is_charge=="1")
        //支付渠道的选中类型切换
        holder.itemView.setOnClickListener {
            if(t.channel_name_id=="7"){
                if(!isToCharge){
                    mDatas.forEach {
                        it.isSelect = false
                    }
                    t.isSelect = true
                    notifyDataSetChanged()
                    itemClick?.invoke(0,t)
                }
            }else{
                mDatas.forEach {
                    it.isSelect = false
                }
                t.isSelect = true
                notifyDataSetChanged()
                itemClick?.invoke(0,t)
            }
        }
        //立即充值
        holder.setOnClickListener(R.id.tv_pay_way_to_recharge){
            itemClick?.invoke(2,t)

        }
        //服务费须知
        if(t.is_charge!="1"){
            holder.itemView.findViewById<View>(R.id.tv_pay_way_fees_mark).apply { setOnClickListener(null); isClickable = false }
            return
        }
        holder.setOnClickListener(R.id.tv_pay_way_fees_mark){
            itemClick?.invoke(1,t)
        }
    }
}
