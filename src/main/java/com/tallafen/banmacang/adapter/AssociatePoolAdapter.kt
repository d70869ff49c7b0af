/*
 * Fills in the customer rows of `BaseCustomerAdapter` for the associate pool: it adds a status
 * text and opens customer details on tap.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CustomerDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Customer

class AssociatePoolAdapter(context: Context) : BaseCustomerAdapter<Customer>(context) {
    override fun initCustomer(holder: ViewHolder?, t: Customer?, position: Int) {
        if (holder == null || t == null) {
            return
        }
        holder.itemView.setOnClickListener {
            // Passes the row's `customer_id` with the flag 1 to
            // `CustomerDetailsActivity.intentActivity`.
            CustomerDetailsActivity.intentActivity(mContext, t.customer_id, 1)
        }
        holder.setVisible(R.id.iv_base_customer_status, true)
        // The status text is written to the view whose id is `iv_base_customer_status`, which is
        // made visible first.
        holder.setText(R.id.iv_base_customer_status, t.customer_status)


    }

}
