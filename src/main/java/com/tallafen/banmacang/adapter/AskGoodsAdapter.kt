/*
 * Lists inquiry orders with their id, status, number of goods kinds, linked order, address and
 * supplier, and passes a tapped row's item to the callback set through itemCallBack. The user's
 * group type is read once from shared preferences at construction, and the supplier line is hidden
 * on every row when that type is "supplier".
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AskOrderListInquiry
import com.tallafen.banmacang.utils.SharePreferencesUtil

class AskGoodsAdapter(context: Context) : CommonAdapter<AskOrderListInquiry>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_ask_goods_layout
    }

    private var roleType = ""
    /**
     * This is read only when the adapter is created, so a later change to the stored group type
     * takes effect only in a new adapter.
     */
    init {
        roleType = SharePreferencesUtil.getString(
            mContext, "USER_GROUP_TYPE"
        )
    }
    private var itemClick: ((AskOrderListInquiry) -> Unit)? = null
    fun itemCallBack(itemClick: ((AskOrderListInquiry) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: AskOrderListInquiry?, position: Int) {
        holder?.let {
            t?.let {
                holder.setText(R.id.tv_ask_goods_id, "询货单：" + it.inquiry_id.toString())
                // 0 shows as pending and 2 as revoked; every other value, including unknown ones,
                // shows as confirmed.
                holder.setText(R.id.tv_ask_goods_status, when(t.status){
                    0-> "待确认"
                    2-> "已撤销"
                    else-> "已确认"
                })
                holder.setTextColorRes(
                    R.id.tv_ask_goods_status,
                    if(t.status == 0) R.color.cl_fc8829 else R.color.cl_33CC00
                )
                holder.setText(R.id.tv_goods, "商品种类：" + it.goods_num.toString())
                holder.setText(R.id.tv_relate_code, "关联订单" + it.order_id.toString())
                holder.setText(R.id.tv_address_detail, it.address)
                holder.setText(R.id.tv_suppply, "供应商：" + it.supplier_name)
                // The supplier name is set before visibility is decided, so the text is filled in
                // even when a supplier user never sees it.
                holder.setVisible(R.id.tv_suppply,roleType!="supplier")
                // Color the status by its text
                holder.setTextColorRes(
                    R.id.tv_ask_goods_status,
                    if (holder.getView<TextView>(R.id.tv_ask_goods_status).text.toString()
                            .contains("已")
                    ) R.color.cl_33CC00 else R.color.cl_fc8829
                )
                holder.itemView.setOnClickListener { _ ->
                   itemClick?.invoke(it)
                }
            }
        }
    }
}
