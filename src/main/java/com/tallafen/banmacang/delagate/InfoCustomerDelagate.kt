/*
 * Binds a customer info line in the customer details list for items whose view type is 1, showing
 * the info title and content as a single text.
 */
package com.tallafen.banmacang.delagate

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ItemViewDelegate
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.bean.CustomerInfoBean

class InfoCustomerDelagate : ItemViewDelegate<BaseCustomerDetailsBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_customer_info_layout
    }

    override fun isForViewType(item: BaseCustomerDetailsBean, position: Int): Boolean {
        return item.getIsViewType() == 1
    }

    override fun convert(holder: ViewHolder?, t: BaseCustomerDetailsBean?, position: Int) {
        holder?.run {
            val bean = t as CustomerInfoBean
            // The divider is visible only when this row is at adapter position 0.
            setVisible(R.id.view_customer_info_line,position==0)
            // Joins title and content with a full-width colon; title A and content B give A：B.
            setText(R.id.tv_customer_name, "${bean.customerInfoTitle}：${bean.customerInfoContent}")
        }
    }

}
