/*
 * Fills the professional summary line of a craftsman row with years of experience, service count
 * and specialties. A tap on the row opens CraftsmanHomeActivity for the craftsman's position_id,
 * with 0 as the second argument.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CraftsmanHomeActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CraftsmanList

class MyTeamCraftsmanAdapter<T>(context: Context) : BaseProfessionalsAdapter<CraftsmanList>(context) {

    private var itemClick: ((String?) -> Unit)? = null

    fun leftCallBack(itemClick: ((String?) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun initProfessionals(holder: ViewHolder?, t: CraftsmanList?, position: Int) {
        holder ?: return
        t ?: return
        holder.setText(R.id.tv_base_professionals_content, "从业年限：${t.seniority}年｜服务数量：${t.service_num} | 擅长：${t.goods_at}")
        holder.itemView.setOnClickListener {
            CraftsmanHomeActivity.intentActivity(mContext, t.position_id, 0)
        }
    }
}
