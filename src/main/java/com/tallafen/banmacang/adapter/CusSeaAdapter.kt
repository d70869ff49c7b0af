/*
 * Adds row tap handling to the customer list that BaseCustomerAdapter renders. When chooseModel is
 * off, a tap opens the customer's details. When it is on, a tap updates the choose flags in
 * mDatas: in SINGLE_SELECT only one row stays chosen, tracked by choosePosition, and in
 * DOUBLE_SELECT each row toggles on its own. The selection callbacks run after the flags change.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.activity.CustomerDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CusSeaX

class CusSeaAdapter(context: Context) : BaseCustomerAdapter<CusSeaX>(context) {
    var isDistributeCus: Boolean = false
    var isRobCus: Boolean = false
    var isTransCus: Boolean = false

    private var rightClick: ((status: Int, opType: Int, bean: CusSeaX) -> Unit)? =
        null

    fun rightCallBack(rightClick: (status: Int, opType: Int, bean: CusSeaX) -> Unit) {
        this.rightClick = rightClick;
    }

    override fun initCustomer(holder: ViewHolder?, t: CusSeaX?, position: Int) {
        if (null != holder && null != t) {
            holder.itemView.setOnClickListener {
                if (chooseModel) {
                    // Single select clears the row at choosePosition, marks this row and records
                    // it as the new choosePosition. The whole list is refreshed because two rows
                    // change.
                    if (selectModel == SINGLE_SELECT) {
                        mDatas[choosePosition].setCustomerChoose(false)
                        mDatas[position].setCustomerChoose(true)
                        choosePosition = position
                        customerDoubleClick?.let { it1 ->
                            it1(position)
                        }
                        notifyDataSetChanged()
                    } else if (selectModel == DOUBLE_SELECT) {
                        // Multi-select flips only this row's flag, so only this row is redrawn.
                        mDatas[position].setCustomerChoose(!mDatas[position].getCustomerChoose())
                        customerSingleClick?.let { it1 ->
                            it1(position)
                        }
                        notifyItemChanged(position)
                    }
                } else {
                    //详情
                    CustomerDetailsActivity.intentActivity(
                        mContext,
                        t.customer_id,
                        1
                    )
                }
            }
        }
    }
}
