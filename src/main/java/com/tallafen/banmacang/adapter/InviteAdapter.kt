/*
 * Lists invitation records with name, phone, company, creation time and a review status. The
 * status label and its text colour are both chosen from the status code.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Result
import com.tallafen.banmacang.utils.StringUtil

class InviteAdapter constructor(context: Context) : CommonAdapter<Result>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_invite_list
    }

    override fun convert(holder: ViewHolder?, t: Result?, position: Int) {
        // A missing ctime becomes "0". The value is treated as seconds, so "1600000000" becomes
        // 1600000000000 before it is turned back into text for formatting.
        val time = t?.ctime?:"0"
        val time_create = time.toLong() * 1000
        holder?.setText(R.id.tv_name,t?.name)
        holder?.setText(R.id.tv_phone,t?.phone)
        holder?.setText(R.id.tv_company_name,t?.company_name)
        holder?.setText(R.id.tv_time,StringUtil.timesOvalYMDHMS(time_create.toString()))
        // Only "0", "1" and "-1" get a label; any other status shows an empty string and the
        // cl_FFFFFF colour.
        holder?.setText(R.id.tv_status,when(t?.status){
            "0"->"审核通过"
            "1"->"审核中"
            "-1"->"审核驳回"
            else->""
        })
        holder?.setTextColorRes(R.id.tv_status,when(t?.status){
            "0"-> R.color.cl_4a90ff
            "1"-> R.color.cl_fe953c
            "-1"-> R.color.cl_fb4935
            else-> R.color.cl_FFFFFF
        })
        // The divider argument is false only for the last item in mDatas, so the final row is set
        // differently from all the others.
        if (position==mDatas.size-1){
            holder?.setInVisible(R.id.view_line,false)
        } else {
            holder?.setInVisible(R.id.view_line,true)
        }
    }
}
