/*
 * Fills a creation-success summary card from a bean that holds a heading plus six title/value
 * pairs, one pair per labelled row.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CreatSucessBean
import com.tallafen.banmacang.utils.StringUtil

class CreatSucessAdapter(context: Context):CommonAdapter<CreatSucessBean>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_creat_sucess
    }

    override fun convert(holder: ViewHolder?, t: CreatSucessBean?, position: Int) {
        if(holder==null||t==null) return
        // This id comes from another module's R class, unlike every other id in this method.
        holder.setText(com.rxandroid.frame.mymap.R.id.tv_title,t.topTitle)
        holder.setText(R.id.tv_project_code_title,t.title1)
        holder.setText(R.id.tv_project_code,t.text1)
        holder.setText(R.id.tv_creat_people_title,t.title2)
        holder.setText(R.id.tv_creat_people,t.text2)
        holder.setText(R.id.tv_creat_time_title,t.title3)
        holder.setText(R.id.tv_creat_time,t.text3)
        holder.setText(R.id.tv_cus_name_title,t.title4)
        holder.setText(R.id.tv_cus_name,t.text4)
        holder.setText(R.id.tv_cus_phone_title,t.title5)
        holder.setText(R.id.tv_cus_phone,t.text5)
        holder.setText(R.id.tv_cus_address_title,t.title6)
        holder.setText(R.id.tv_cus_address,t.text6)

        // Only the phone and address rows are optional: a blank text5 hides the phone title, value
        // and divider, and a blank text6 hides the three address views. The first four rows always
        // show, even when their texts are empty.
        holder.setVisible(R.id.tv_cus_phone_title,!StringUtil.isBlank(t.text5))
        holder.setVisible(R.id.tv_cus_phone,!StringUtil.isBlank(t.text5))
        holder.setVisible(R.id.view_cus_phone_line,!StringUtil.isBlank(t.text5))
        holder.setVisible(R.id.tv_cus_address_title,!StringUtil.isBlank(t.text6))
        holder.setVisible(R.id.tv_cus_address,!StringUtil.isBlank(t.text6))
        holder.setVisible(R.id.iv_cus_address_line,!StringUtil.isBlank(t.text6))
    }
}
