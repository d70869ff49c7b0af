/*
 * Shows one block per SiteLiveData stage: a title chosen from the section number and, below it, a
 * vertical list of that stage's entries. WorkPlaceContentAdapter renders those entries and nests
 * its own image grids inside each one.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SiteLiveData
import com.rxandroid.frame.mymap.R

class WorkPlaceDetailsAdapter(context: Context) : CommonAdapter<SiteLiveData>(context) {
    override fun convert(holder: ViewHolder?, t: SiteLiveData?, position: Int) {
        holder?.let { holder ->
            t?.let { data ->
                val section = data.section
                // Sections 1 to 5 map to fixed labels in that order; any other value, such as 0 or
                // 6, gives an empty title rather than hiding the view.
                val title = when(section){
                    1->{
                        "开工"
                    }
                    2->{
                        "水电"
                    }
                    3->{
                        "泥木"
                    }
                    4->{
                        "油漆"
                    }
                    5->{
                        "竣工"
                    }
                    else->""
                }
                // tv_title resolves through the imported map-module R class, while the list and
                // layout ids use this app's R.
                holder.setText(R.id.tv_title, title)

                val adapter = WorkPlaceContentAdapter(mContext)
                val rvDate = holder.getView<RecyclerView>(com.tallafen.banmacang.R.id.rv_imgs)
                rvDate.adapter = adapter
                rvDate.layoutManager = LinearLayoutManager(mContext)
                // Nested scrolling is off so that the inner list moves with the outer list instead
                // of scrolling on its own.
                rvDate.isNestedScrollingEnabled = false
                rvDate.setHasFixedSize(true)
                adapter.setDataList(data.list)
            }
        }
    }

    override fun itemLayoutId(): Int = com.tallafen.banmacang.R.layout.item_work_plan_details_list_layout
}
