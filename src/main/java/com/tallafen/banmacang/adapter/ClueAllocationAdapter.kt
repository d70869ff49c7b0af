/*
 * Fills the first content field of a customer-choose row with the clue's un_contact_num followed
 * by "条"; for example, 5 becomes "5条".
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ClueAllocation

//分配线索
class ClueAllocationAdapter(context: Context) :
    BaseCustomerChooseAdapter<ClueAllocation>(context) {
    override fun initCustomerChoose(holder: ViewHolder?, t: ClueAllocation?, position: Int) {
        if (holder == null || t == null) return

        holder.setText(
            R.id.tv_base_customer_choose_one_content,
            "${t.un_contact_num}条"
        )

    }

}
