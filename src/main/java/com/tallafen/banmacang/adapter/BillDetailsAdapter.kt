/*
 * Shows bill detail rows as title and content pairs. Under trade types "3", "4" and "5", rows
 * titled 订单号 or 关联订单号 show a skip icon and pass their content to the callback when tapped. Styling
 * is decided when a row is bound, while the click listener reads tradeType at the moment of the
 * tap.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BillDetailsListBean
import com.rxandroid.frame.mymap.R

 class BillDetailsAdapter(context: Context): CommonAdapter<BillDetailsListBean>(context){

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_bill_details_layout
    }

    /**
     * This is compared as a string, and only "3", "4" and "5" change a row's look or clicks. Set
     * it before binding, because rows already drawn are not restyled when it changes.
     */
    var tradeType = ""


    private var itemClick:((String)->Unit)? = null

    fun itemCallBack(itemClick : ((String)->Unit)? = null){
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: BillDetailsListBean?, position: Int) {
         if (holder == null || t == null )  return
        holder.setText(R.id.tv_title,t!!.title)
        holder.setText(com.tallafen.picture.R.id.tv_content,t!!.content)

        // This is true only for order-number rows under types 3 to 5. For example, type "5" with
        // the title 订单号 shows the icon.
        var isShow = when(tradeType){
            "3"->{
                t!!.title == "订单号" || t!!.title == "关联订单号"
            }
            "4"->{
                t!!.title == "订单号" || t!!.title == "关联订单号"
            }
            "5"->{
                t!!.title == "订单号" || t!!.title == "关联订单号"
            }
            else ->{
                false
            }
        }

        holder.setVisible(R.id.iv_skip,isShow)

        // Blue content text applies only to types "3" and "4". Under "5", an order-number row
        // keeps cl_333333 while still showing the icon and responding to taps.
        holder.setTextColorRes(
            com.tallafen.picture.R.id.tv_content,
            when (tradeType) {
                "3" -> {
                    if (t!!.title == "订单号" || t!!.title == "关联订单号") com.tallafen.banmacang.R.color.cl_4a90ff else       com.tallafen.banmacang.R.color.cl_333333
                }
                "4" -> {
                    if (t!!.title == "订单号" || t!!.title == "关联订单号") com.tallafen.banmacang.R.color.cl_4a90ff else       com.tallafen.banmacang.R.color.cl_333333
                }
                else -> {
                    com.tallafen.banmacang.R.color.cl_333333
                }
            }

        )

        // Every row gets this listener, but a tap does nothing unless the row is an order-number
        // row under types 3 to 5.
        holder.itemView.setOnClickListener {

            when(tradeType){
                "3"->{
                    if (t!!.title == "订单号" || t!!.title == "关联订单号") {
                        itemClick?.invoke(t!!.content)
                    }
                }
                "4"->{
                    if (t!!.title == "订单号" || t!!.title == "关联订单号") {
                        itemClick?.invoke(t!!.content)
                    }
                }
                "5"->{
                    if (t!!.title == "订单号" || t!!.title == "关联订单号") {
                        itemClick?.invoke(t!!.content)
                    }
                }
            }



        }



        // Hides the divider on the last row only.
        holder.setVisible(R.id.view_line ,position != mDatas.size - 1)
    }

}
