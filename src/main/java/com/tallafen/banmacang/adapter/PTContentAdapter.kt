/*
 * Fills one row per team member: a short avatar text cut from the name, the job title followed by
 * a full-width colon, then the full name and the phone number as given.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TeamPeople
import com.tallafen.banmacang.utils.StringUtil

/**
 * 拼团中，拼团成功团队展示
 */
class PTContentAdapter(context: Context) : CommonAdapter<TeamPeople>(context) {

    override fun convert(holder: ViewHolder?, teamPeople: TeamPeople?, position: Int) {
        if (teamPeople == null || holder == null) return
        if (!StringUtil.isBlank(teamPeople.name)) {
            // Avatar text is the first two characters, e.g. "ABCD" gives "AB". A blank name clears
            // tv_img.
            if (teamPeople.name.length>2){
                holder.setText(R.id.tv_img,teamPeople.name.substring(0,2))
            }else{
                holder.setText(R.id.tv_img,teamPeople.name)
            }
        } else {
            holder.setText(R.id.tv_img, "")
        }
        // The title is joined with a full-width colon, so a title such as "Leader" shows
        // "Leader：".
        holder.setText(R.id.tv_job, teamPeople.title + "：")
        holder.setText(R.id.tv_pt_name, teamPeople.name)
        // The phone number is set as given, with no formatting or masking.
        holder.setText(R.id.tv_pt_phone, teamPeople.phone)
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_pt_content
    }

}
