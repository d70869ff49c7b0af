/*
 * Lists project templates with name, area, process count, creation time and, when present, a room
 * layout label. Both a row tap and the tv_use button open WorkProjectDetailActivity for that
 * template under the id set through setProjId. The button also passes an extra argument of 1.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.WorkProjectDetailActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.WorkProjX
import com.tallafen.banmacang.utils.StringUtil

class SelectWorkProjectAdapter(context: Context) : CommonAdapter<WorkProjX>(context) {

    override fun itemLayoutId(): Int = R.layout.item_select_work_project
    /**
     * Stays null until setProjId is called. It is read when a tap happens, not at bind time, so a
     * later setProjId also affects rows already on screen.
     */
    private var projId: String? = null
    fun setProjId(projId: String?) {
        this.projId = projId
    }

    override fun convert(holder: ViewHolder?, t: WorkProjX?, position: Int) {
        if (t != null) {
            // A null or empty applicable_house skips the label. A non-empty one must hold at least
            // five entries, read in order as rooms, halls, kitchens, toilets and balconies.
            if (!t.applicable_house.isNullOrEmpty()) {
                val house = t.applicable_house
                val rooms = house!![0].toInt()
                val halls = house[1].toInt()
                val kitchens = house[2].toInt()
                val toilets = house[3].toInt()
                val balconies = house[4].toInt()
                holder?.setText(R.id.tv_room_kind, "${rooms}室${halls}厅${kitchens}厨${toilets}卫${balconies}阳台")
            }
            holder?.setText(R.id.tv_title, t.template_name)
            holder?.setText(R.id.tv_area, t.applicable_area + "m²")
            holder?.setText(R.id.tv_process_work_num, t.project_process_num)
            holder?.itemView?.setOnClickListener {
                WorkProjectDetailActivity.intentActivity(
                    mContext, projId,
                    t.construction_project_id
                )
            }

            holder?.setOnClickListener(R.id.tv_use) {
                WorkProjectDetailActivity.intentActivity(
                    mContext, projId,
                    t.construction_project_id, 1
                )
            }
            // ctime is passed through timeLongMulit1000 before it is formatted.
            holder?.setText(
                R.id.tv_data, StringUtil.timesOvalYMDHM(
                    StringUtil.timeLongMulit1000(t.ctime)
                )
            )
        }
    }
}
