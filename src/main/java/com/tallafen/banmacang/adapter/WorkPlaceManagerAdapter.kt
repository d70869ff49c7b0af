/*
 * Renders each construction site as a card with its name, city, a house summary line, the person
 * in charge, a shelf on/off button, a live button and a three-column thumbnail grid. The two
 * buttons pass the bound item to callbacks that the screen registers through itemLiveClick and
 * itemFunctionClick. A tap anywhere else on the card opens WorkPlaceDetailsActivity for the item's
 * site_id. The callbacks are read only when a click happens, so they may be registered before or
 * after data is set.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.WorkPlaceDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.WorkPlaceManagerListDataX

class WorkPlaceManagerAdapter(context: Context) : CommonAdapter<WorkPlaceManagerListDataX>(context) {
    override fun convert(holder: ViewHolder?, t: WorkPlaceManagerListDataX?, position: Int) {
        t?.let {
            holder?.let { holder ->
                holder.setText(R.id.tv_construction_title, it.site_name)
                holder.setText(R.id.tv_construction_address, it.city_name)
                // For house type A, area 120 and budget 20 the line reads "A | 120m² | ¥20"; null
                // fields print as null.
                holder.setText(
                    R.id.tv_construction_info,
                    "${it.house_type_name} | ${it.house_area}m² | ¥${it.decorate_budget}"
                )
                holder.setText(R.id.tv_construction_people, "施工负责：${it.principal_name}")
                // putaway 0 styles the button orange with one label and 1 greys it with the other;
                // any other value leaves the styling and text that the recycled view last had.
                when(it.putaway){
                    0->{
                        holder.setBackgroundRes(R.id.tv_construction_function, R.drawable.app_bg_stroke_fa6400_radius_4)
                        holder.setTextColor(R.id.tv_construction_function, ContextCompat.getColor(mContext, R.color.cl_fa6400))
                        holder.setText(R.id.tv_construction_function, "上架")
                    }
                    1->{
                        holder.setBackgroundRes(R.id.tv_construction_function, R.drawable.app_bg_stroke_a25_000_radius_4)
                        holder.setTextColor(R.id.tv_construction_function, ContextCompat.getColor(mContext, R.color.a25_40000000))
                        holder.setText(R.id.tv_construction_function, "下架")
                    }
                }
                holder.setOnClickListener(R.id.tv_construction_live){ _ ->
                    itemLiveClick?.invoke(it)
                }
                holder.setOnClickListener(R.id.tv_construction_function){ _ ->
                    itemFunctionClick?.invoke(it)
                }
                val rvImage = holder.getView<RecyclerView>(R.id.rv_construction_image)
                // A missing item decoration means the list has not been set up yet
                val itemDecoration = try {
                    rvImage.getItemDecorationAt(0)
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
                if (itemDecoration == null) {
                    rvImage.layoutManager = GridLayoutManager(mContext, 3)
                    rvImage.isNestedScrollingEnabled = false
                    rvImage.setHasFixedSize(true)
                }
                // A new image adapter replaces the old one on each bind, so the grid always shows
                // this item's img_url.
                val itemImage = BaseItemImageAdapter(mContext)
                rvImage.adapter = itemImage
                itemImage.update(it.img_url)
                holder.itemView.setOnClickListener { _ ->
                    WorkPlaceDetailsActivity.intentActivity(mContext,it.site_id,0)
                }
            }
        }

    }

    private var itemLiveClick: ((WorkPlaceManagerListDataX)->Unit)? = null

    fun itemLiveClick(itemLiveClick: ((WorkPlaceManagerListDataX)->Unit)? = null){
        this.itemLiveClick = itemLiveClick
    }
    private var itemFunctionClick: ((WorkPlaceManagerListDataX)->Unit)? = null

    fun itemFunctionClick(itemFunctionClick: ((WorkPlaceManagerListDataX)->Unit)? = null){
        this.itemFunctionClick = itemFunctionClick
    }
    override fun itemLayoutId() = R.layout.item_work_place_manager_layout
}
