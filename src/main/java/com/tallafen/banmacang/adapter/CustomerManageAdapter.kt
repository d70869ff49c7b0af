/*
 * Shows one card per customer, each with a nickname, an avatar and a nested list of that
 * customer's logs rendered by CusManagerInnerAdapter. The card's "more" marker and its click
 * callback both depend on whether log_list holds more than three entries. itemCallBack sets the
 * function that receives the clicked customer.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CustomerManagerDataX
import com.bumptech.glide.Glide

class CustomerManageAdapter(context: Context) :
    CommonAdapter<CustomerManagerDataX>(context) {

    private var itemClick: ((CustomerManagerDataX) -> Unit)? = null
    fun itemCallBack(itemClick: ((CustomerManagerDataX) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: CustomerManagerDataX?, position: Int) {
        if (null != holder && null != t) {
            // A new inner adapter and layout manager are created on every bind. The nested list
            // therefore never keeps the logs of a customer previously shown in this view.
            val adapter = CusManagerInnerAdapter(mContext)
            val rv_customer_inner_list = holder.getView(R.id.rv_customer_inner_list) as RecyclerView
            rv_customer_inner_list.layoutManager = LinearLayoutManager(mContext)
            rv_customer_inner_list.adapter = adapter
            // Nested scrolling is switched off for the inner list so that scrolling gestures are
            // handled by the outer list.
            rv_customer_inner_list.isNestedScrollingEnabled = false
            rv_customer_inner_list.setHasFixedSize(true)
            rv_customer_inner_list.isFocusableInTouchMode = false
            holder.setText(
                R.id.tv_customer_name,
                t.nick_name
            )
            // Whether the more marker is shown depends on log_list having more than three entries.
            holder.setInVisible(R.id.tv_customer_more, t.log_list.size > 3)
            // The full log list goes to the inner adapter. Nothing here caps it at three rows.
            adapter.setDataList(t.log_list)
            Glide.with(mContext).load(t.avatar).placeholder(R.color.cl_f5f5f5)
                .into(holder.getView(R.id.iv_customer_header) as ImageView)
            //点击详情
            holder.itemView.setOnClickListener {
                //点击客户管理详情
                if (!t.log_list.isNullOrEmpty() && t.log_list.size > 3) {
                    // The callback fires only when there are more than three logs. A customer with
                    // 4 entries triggers it, while one with 3 does nothing.
                    itemClick?.let { it1 -> it1(t) }
                }
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_customer_manager_list_layout
    }
}
