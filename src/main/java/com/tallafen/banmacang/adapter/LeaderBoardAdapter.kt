/*
 * Binds each leaderboard entry into a list row, writing its owner name, rank and score as text,
 * with rank and score converted through toString; nothing is bound when the holder or the item is
 * null.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TopData

class LeaderBoardAdapter(context: Context) : CommonAdapter<TopData>(context) {
    override fun itemLayoutId(): Int = R.layout.item_leader_board_layout

    override fun convert(holder: ViewHolder?, t: TopData?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_vip_center_name, t.belong_to_name)
            holder.setText(R.id.tv_vip_center_time, t.rank.toString())
            holder.setText(R.id.tv_vip_center_code, t.score.toString())
        }
    }

}
