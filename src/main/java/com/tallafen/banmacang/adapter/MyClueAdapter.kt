/*
 * Shows the user's sales clues through BaseCustomerAdapter's initCustomer hook. It adds a visible
 * status tag whose text comes from StringUtil.getClueStatus, and a tap that opens
 * ClueDetailsActivity for the clue's clue_id. The clue status picks the third launch argument,
 * while the second argument is always 1.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.ClueDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CluePoolBean
import com.tallafen.banmacang.utils.StringUtil

/**
 * @Description 我的销售线索
 */

class MyClueAdapter(viewable: Viewable) :
    BaseCustomerAdapter<CluePoolBean>(viewable.targetActivity as Context) {

    override fun initCustomer(holder: ViewHolder?, t: CluePoolBean?, position: Int) {
        if (holder != null && t != null) {
            holder.setVisible(R.id.iv_base_customer_status, true)
            holder.setText(R.id.iv_base_customer_status, StringUtil.getClueStatus(t.status))
            holder.itemView.setOnClickListener {
                // Status 1 passes 1 and status 4 passes 2; every other status, including unknown
                // ones, passes 3. For example, status 4 calls intentActivity(mContext, 1, 2, id).
                when (t.status) {
                    1 -> {
                        // clue_id is passed as a string, whatever its stored type.
                        ClueDetailsActivity.intentActivity(
                            mContext,
                            1,
                            1, t.clue_id.toString()
                        )
                    }
                    4 -> {
                        ClueDetailsActivity.intentActivity(
                            mContext,
                            1,
                            2, t.clue_id.toString()
                        )
                    }
                    else -> {
                        ClueDetailsActivity.intentActivity(
                            mContext,
                            1,
                            3, t.clue_id.toString()
                        )
                    }
                }
            }
        }

    }
}
