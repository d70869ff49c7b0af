/*
 * Lists extra cost items. A percentage item's amount is computed against the first list entry's
 * value, while a fixed item shows its own number with a ¥ sign. Ids come mostly from
 * com.rxandroid.frame.mymap.R.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.WorkProjListOtherCost
import com.tallafen.banmacang.utils.StringUtil
import com.rxandroid.frame.mymap.R

class FeesDetailAdapter(context: Context) : CommonAdapter<WorkProjListOtherCost>(context) {
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_fees_detail;
    }

    override fun convert(holder: ViewHolder?, t: WorkProjListOtherCost?, position: Int) {
        if (holder == null || t == null) return
        // The base is always mDatas[0], with "元" stripped. Example: base "2000元" gives 2000.0, and
        // a "%" item with num "5" gives 5 / 100 × 2000 = 100 before formatting.
        val count =
            StringUtil.checkStringBlankDouble(mDatas[0].charge_item_num.replace("元", ""))
        holder.setText(R.id.tv_title, t.charge_item)
        holder.setText(
            R.id.tv_backfees,
            if (t.unit_type == "%") ("¥" + StringUtil.formatMoneyString(
                StringUtil.checkStringBlankDouble(t.charge_item_num).div(100) * count
            )) else ("¥" + t.charge_item_num)
        )
        // Percentage items show their rate followed by "%", while other items show the fixed-cost
        // label.
        holder.setText(
            com.tallafen.picture.R.id.tv_content,
            if (t.unit_type == "%") ("浮动比例：" + t.charge_item_num + "%") else "固定费用"
        )

    }
}
