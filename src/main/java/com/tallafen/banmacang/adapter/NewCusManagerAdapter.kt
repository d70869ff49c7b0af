/*
 * Fills the customer-specific parts of a customer row: the choose view is hidden, the status text
 * is shown, and the phone icon depends on device type and the current tab. Tapping a row opens
 * CustomerDetailsActivity with the customer_id and the stored tab index, which must be set through
 * tabPosition before rows are bound.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CustomerDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Customer
import com.tallafen.banmacang.utils.DeviceUtils

class NewCusManagerAdapter(context: Context) : BaseCustomerAdapter<Customer>(context) {

    private var tabPosition: Int = 0

    override fun initCustomer(holder: ViewHolder?, t: Customer?, position: Int) {
        holder ?: return
        t ?: return
        holder.setVisible(R.id.iv_base_customer_choose, false)
        holder.setText(R.id.iv_base_customer_status, t.customer_status)
        holder.setVisible(R.id.iv_base_customer_status, true)
        if (DeviceUtils.isPad(mContext)) {
            holder.setInVisible(R.id.iv_base_customer_phone, false)
        } else {
            // For example, tab 0 makes isVisible return false, so setInVisible receives true. Any
            // other tab, with the non-blank label, gives false, the same value that pads always
            // get.
            holder.setInVisible(R.id.iv_base_customer_phone, !isVisible(tabPosition, "打电话"))
        }
        holder.itemView.setOnClickListener {
            CustomerDetailsActivity.intentActivity(mContext, t.customer_id, tabPosition)
        }
    }

    /**
     * Only stores the index; rows already bound keep their old phone setting until they are
     * rebound.
     */
    fun tabPosition(tabPosition: Int = 0) {
        this.tabPosition = tabPosition
    }

    /**
     * Returns false for position 0; otherwise it returns true when msg is non-null and contains a
     * non-whitespace character.
     */
    fun isVisible(position: Int, msg: String?): Boolean {
        if (position == 0) return false
        return (msg != null && msg.isNotBlank())
    }
}
