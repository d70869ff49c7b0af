/*
 * Renders one project card per ProjMagerX, showing code, creation time, names, phone, costs,
 * address, a coloured status label and a convert button. The status is normalised before it is
 * coloured and labelled. The convert button reports to the host through optionClick, and a row tap
 * opens ProjectDetailActivity only when isDetails is on.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.ProjectDetailActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ProjMagerX
import com.tallafen.banmacang.utils.StringUtil

class ProjManagerAdapter(context: Context) : CommonAdapter<ProjMagerX>(context) {

    var isDetails = false
    var isToEngine = false
    /**
     * Set by optionClickCallBack; receives the whole bean when the convert button is tapped.
     */
    private  var optionClick:((ProjMagerX)->Unit)? = null

    fun   optionClickCallBack(optionClick :((ProjMagerX)->Unit)? ){
        this.optionClick = optionClick
    }

    override fun convert(holder: ViewHolder?, t: ProjMagerX?, position: Int) {

        if(t==null) return

       holder?.setText(R.id.tv_code,StringUtil.checkStringBlank(t.project_code))
       holder?.setText(R.id.tv_time,StringUtil.timesOvalYMDHMS(StringUtil.timeLongMulit1000(t.ctime)))
       holder?.setText(R.id.tv_name, StringUtil.checkStringBlank(t.project_name))
       holder?.setText(R.id.tv_client_name, StringUtil.checkStringBlank(t.customer_name))
       holder?.setText(R.id.tv_client_phone, StringUtil.checkStringBlank(t.customer_phone))
       holder?.setText(R.id.tv_work_fees, "¥" + StringUtil.checkStringBlank(t.construction_scheme_cost))
       holder?.setText(R.id.tv_material_fees, "¥" + StringUtil.checkStringBlank(t.material_cost))
       holder?.setText(R.id.tv_status, t.status)
       // The address joins three region entries and then the street part, so project_region must
       // hold at least three items.
       holder?.setText(R.id.tv_address, t.project_region[0]+t.project_region[1]+t.project_region[2]+t.project_address)
        //已创建(订单情况)0已下单1已创建2已关闭3已转工程
       //如果已转工程则直接显示已转工程
       if (!t.relate_construction.isNullOrBlank()) {
           // A non-blank relate_construction forces status "3" by writing into the bean itself, so
           // later binds and the object handed to optionClick see the changed value.
           t.status = "3"
       }
       // Each code picks both a colour resource and a label; an unknown code gets cl_FFFFFF and an
       // empty label.
       holder?.setTextColorRes(R.id.tv_status,
           when (t.status) {
               "0" -> R.color.cl_fe953c
               "1" -> R.color.cl_4a90ff
               "2" -> R.color.cl_999999
               "3" -> R.color.cl_999999
               else -> R.color.cl_FFFFFF
           }
       )

        holder?.setText(R.id.tv_status,
            when (t.status) {
                "0" -> "已下单"
                "1" -> "已创建"
                "2" -> "已关闭"
                "3" -> "已转工程"
                else -> ""
            }
        )


        // The flag is true only for a project not yet converted while isToEngine is set, for
        // example status "1" with isToEngine true.
        holder?.setInVisible(R.id.btn_to_engine,(t.status == "3" ).not()&&isToEngine)

        holder?.setOnClickListener(R.id.btn_to_engine){
            optionClick?.invoke(t)
        }

        // A row tap does nothing unless isDetails is true.
        holder?.itemView?.setOnClickListener {
            if (isDetails){
                ProjectDetailActivity.intentActivity(mContext,t.project_id)
            }
        }

    }



    override fun itemLayoutId() = R.layout.item_proj_manager
}
