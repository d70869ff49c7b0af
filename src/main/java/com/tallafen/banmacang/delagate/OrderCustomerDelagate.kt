/*
 * Provides item_customer_order_layout rows for customer-detail items whose view type is 4, and
 * holds each bound item as an OrderCustomerBean.
 */
package com.tallafen.banmacang.delagate

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ItemViewDelegate
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.bean.OrderCustomerBean

class OrderCustomerDelagate : ItemViewDelegate<BaseCustomerDetailsBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_customer_order_layout
    }

    override fun isForViewType(item: BaseCustomerDetailsBean, position: Int): Boolean {
        // This is an exact match on 4, a value that no other delegate in this package uses.
        return item.getIsViewType() == 4
    }

    override fun convert(holder: ViewHolder?, t: BaseCustomerDetailsBean?, position: Int) {
        holder?.run {
            val bean = t as OrderCustomerBean
        }
    }

}
