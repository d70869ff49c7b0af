/*
 * Shows a staff list with name, phone and avatar text, and keeps a single selected row. It does
 * this by tracking the last tapped position and redrawing the whole list after each tap.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SelectStaffX
import com.tallafen.banmacang.utils.StringUtil

class SelectStaffAdapter(context: Context) : CommonAdapter<SelectStaffX>(context) {

    /**
     * Index of the last tapped row. It starts at 0, so the first tap clears item 0's flag,
     * whichever row was selected before.
     */
    private var staffChoosePosition = 0

    override fun itemLayoutId(): Int = R.layout.item_select_staff
    override fun convert(holder: ViewHolder?, t: SelectStaffX?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_title, t.name)
            holder.setText(R.id.tv_phone, t.phone)
            holder.setText(R.id.tv_img, StringUtil.getHeadText(t.name))
            holder.setImageResource(
                R.id.iv_choose, if (t.isSelect) {
                    R.mipmap.icon_check_shadow
                } else {
                    R.mipmap.icon_unchecked_shadow
                }
            )
            holder.itemView.setOnClickListener {
                // The flag is cleared before the toggle, so tapping the row that is already
                // selected leaves it selected: its flag goes false, then flips back to true.
                mDatas[staffChoosePosition].isSelect = false
                t.isSelect = !t.isSelect
                staffChoosePosition = position
                notifyDataSetChanged()
            }
        }
    }
}
