/*
 * Shows team members with name, phone, title, initials and a check icon, and allows only one
 * selection at a time. Tapping a row clears isSelect on every item, marks the tapped one, redraws
 * the whole list and then calls the optional callback.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TeamPeople
import com.tallafen.banmacang.utils.StringUtil

class NewSelectStaffAdapter(context: Context) : CommonAdapter<TeamPeople>(context) {

    private var selectClick: (() -> Unit)? = null

    fun clickCallBack(caller: (() -> Unit)?) {
        this.selectClick = caller
    }

    override fun convert(holder: ViewHolder?, t: TeamPeople?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_name, t.name)
            holder.setText(R.id.tv_phone, t.phone)
            holder.setText(R.id.tv_status, t.title)
            holder.setText(R.id.tv_img, StringUtil.getHeadText(t.name))
            holder.setImageResource(
                R.id.iv_check,
                if (t.isSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow
            )
            // Clearing all flags before setting the tapped one keeps at most one member selected.
            // notifyDataSetChanged is needed because the previously checked row may be anywhere in
            // the list. The callback runs after the redraw and takes no arguments, so listeners
            // must read the selection back from the data.
            holder.itemView.setOnClickListener {
                mDatas?.forEach {
                    it.isSelect = false
                }
                t.isSelect = true
                notifyDataSetChanged()
                selectClick?.invoke()
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_select_staff
    }
}
