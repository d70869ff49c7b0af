/*
 * Binds clue-pool rows on top of BaseCustomerAdapter and shows a status label taken from
 * StringUtil.getClueStatus. A row tap changes the selection when chooseModel is on, following
 * selectModel; otherwise it opens ClueDetailsActivity for the clue. Selection lives in the items
 * through setCustomerChoose, and in choosePosition for single selection.
 */
package com.tallafen.banmacang.adapter

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.ClueDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CluePoolBean
import com.tallafen.banmacang.utils.StringUtil

//线索池
class CluePoolAdapter(viewable: Viewable) :
    com.tallafen.banmacang.adapter.BaseCustomerAdapter<CluePoolBean>(viewable.targetActivity) {
    override fun initCustomer(holder: ViewHolder?, t: CluePoolBean?, position: Int) {
        if (holder == null || t == null) return

        holder.setVisible(R.id.iv_base_customer_status, true)
        holder.setText(R.id.iv_base_customer_status, StringUtil.getClueStatus(t.status))

        holder.itemView.setOnClickListener {
            if (chooseModel) {

                when (selectModel) {

                    SINGLE_SELECT -> {
                        // Single select clears the item at choosePosition before marking this one,
                        // so choosePosition must index into mDatas. This path leaves one chosen
                        // item, and the full refresh redraws both the old and the new row.
                        mDatas[choosePosition].setCustomerChoose(false)
                        mDatas[position].setCustomerChoose(true)

                        choosePosition = position
                        customerSingleClick?.invoke(position)
                        notifyDataSetChanged()


                    }
                    DOUBLE_SELECT -> {
                        // Multi select toggles only this item and refreshes only its row.
                        mDatas[position].setCustomerChoose(!mDatas[position].getCustomerChoose())
                        customerDoubleClick?.invoke(position)
                        notifyItemChanged(position)
                    }
                }

            } else {


                if (!chooseModel) {
                    // The status sets the third argument: 0 gives 3, 1 gives 1, 4 gives 2, and any
                    // other status gives 3. The second argument is always 0, and the clue id is
                    // passed as text.
                    when (t.status) {
                        0 -> ClueDetailsActivity.intentActivity(
                            mContext,
                            0,
                            3,
                            t.clue_id.toString()
                        )
                        1 -> ClueDetailsActivity.intentActivity(
                            mContext,
                            0,
                            1,
                            t.clue_id.toString()
                        )
                        4 -> ClueDetailsActivity.intentActivity(
                            mContext,
                            0,
                            2,
                            t.clue_id.toString()
                        )
                        else -> ClueDetailsActivity.intentActivity(
                            mContext,
                            0,
                            3,
                            t.clue_id.toString()
                        )


                    }


                }

            }
        }

    }
}
