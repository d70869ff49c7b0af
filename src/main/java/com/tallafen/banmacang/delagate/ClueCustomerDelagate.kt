/*
 * Binds a one-line clue entry in the customer details list for items whose view type is 3, showing
 * the clue title and content as a single text.
 */
package com.tallafen.banmacang.delagate

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ItemViewDelegate
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.bean.ClueCustomerBean

class ClueCustomerDelagate : ItemViewDelegate<BaseCustomerDetailsBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_customer_clue_layout
    }

    override fun isForViewType(item: BaseCustomerDetailsBean, position: Int): Boolean {
        return item.getIsViewType() == 3
    }

    override fun convert(holder: ViewHolder?, t: BaseCustomerDetailsBean?, position: Int) {
        holder?.run {
            val bean = t as ClueCustomerBean
            // The divider is visible only when this row is at adapter position 0.
            setVisible(R.id.view_customer_clue_line,position==0)
            // Joins title and content with a full-width colon; title A and content B give A：B.
            setText(R.id.tv_customer_clue_name, "${bean.clueTitle}：${bean.clueContent}")
        }
    }

}
