/*
 * Binds title/content rows of an order summary. Titles containing both 金额 and 优惠 get the host's
 * typeface, and all other titles are reset to the default typeface. The orderType passed at
 * construction picks which fixed titles show the symbol view and a bold content. Type "2" marks
 * four titles, type "1" marks six.
 */
package com.tallafen.banmacang.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.OrderDetailsInfo

class OrderDetailsInfoAdapter(val viewable: Viewable,private val orderType:String) :
    CommonAdapter<OrderDetailsInfo>(viewable.targetActivity) {

    override fun convert(holder: ViewHolder?, t: OrderDetailsInfo?, position: Int) {
        holder?.let { viewHolder ->
            t?.let { info ->
                viewHolder.setText(R.id.tv_order_details_info_title,info.orderTitle)
                viewHolder.setText(R.id.tv_order_details_info_content,info.orderContent)
                // The first test already rules out a null orderTitle, so the second test can
                // dereference it with !!.
                if (info.orderTitle?.contains("金额") == true && info.orderTitle!!.contains("优惠")){
                    viewable.setTypeFace(viewHolder.getView(R.id.tv_order_details_info_content))
                } else {
                    // The typeface is set back explicitly because recycled rows may still carry
                    // the host typeface from an earlier binding.
                    viewHolder.getView<TextView>(R.id.tv_order_details_info_content).typeface = Typeface.DEFAULT
                }
                // This list is the type "1" list minus 入账金额 and 推广奖金. Any title not listed hides
                // the symbol and clears bold.
                if (orderType=="2"){
                    when(info.orderTitle){
                        "实付金额",
                        "会员优惠",
                        "优惠券优惠",
                        "订单总额"->{
                            viewHolder.setVisible(R.id.tv_order_details_info_symbol,true)
                            // Bold is applied through the paint's fake-bold flag, not the
                            // typeface, so it combines with the typeface chosen above.
                            viewHolder.getView<TextView>(R.id.tv_order_details_info_content).paint.isFakeBoldText = true
                        }
                        else->{
                            viewHolder.setVisible(R.id.tv_order_details_info_symbol,false)
                            viewHolder.getView<TextView>(R.id.tv_order_details_info_content).paint.isFakeBoldText = false
                        }
                    }
                }else if (orderType=="1"){
                    when(info.orderTitle){
                        "入账金额",
                        "实付金额",
                        "优惠券优惠",
                        "会员优惠",
                        "推广奖金",
                        "订单总额"->{
                            viewHolder.setVisible(R.id.tv_order_details_info_symbol,true)
                            viewHolder.getView<TextView>(R.id.tv_order_details_info_content).paint.isFakeBoldText = true
                        }
                        else->{
                            viewHolder.setVisible(R.id.tv_order_details_info_symbol,false)
                            viewHolder.getView<TextView>(R.id.tv_order_details_info_content).paint.isFakeBoldText = false
                        }
                    }
                }
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_order_details_info_layout
}
