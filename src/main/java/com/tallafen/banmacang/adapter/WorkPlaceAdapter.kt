/*
 * Lists work sites as cards. Each card shows a title, house details, the principal's name and
 * avatar, the creation time, a stage tag and a three-column grid of site images, with images
 * loaded through Glide. One callback set via itemCallBack serves both the whole card and every
 * image in its grid, and it always receives the site's Detail. The image adapter is an inner class
 * so it can reach that callback.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Detail
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide
import com.rxandroid.frame.mymap.R

class WorkPlaceAdapter(context: Context) : CommonAdapter<Detail>(context) {
    private var itemClick: ((Detail) -> Unit)? = null

    fun itemCallBack(itemClick: ((Detail) -> Unit)? = null) {
        this.itemClick = itemClick
    }
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_work_place_list_layout
    }

    override fun convert(holder: ViewHolder?, t: Detail?, position: Int) {
        if (null == holder || null == t) return
        holder.setText(R.id.tv_title, "${t.site_name}直播")
        // House type, area in square meters and budget are joined with bars, e.g. type A, area 90
        // and budget 30 give "A|90m²|30w".
        holder.setText(com.tallafen.picture.R.id.tv_content, "${t.house_type_name}|${t.house_area}m²|${t.decorate_budget}w")
        holder.setText(com.tallafen.banmacang.R.id.tv_job, t.principal_name)
        Glide.with(mContext).load(t.principal_avatar).into(holder.getView<ImageView>(com.tallafen.picture.R.id.iv_head))
        holder.setText(R.id.tv_time,TimeUtils.milliseconds2String(t.ctime*1000,TimeUtils.ORDER_SDF))
        holder.setText(R.id.tv_title,"${t.site_name}直播")
        // A site_status of 0 hides the tag. Codes 1 to 5 map to stage names, and any other nonzero
        // code shows a visible but empty tag.
        holder.setVisible(R.id.tv_status,t.site_status!=0)
        holder.setText(
            R.id.tv_status,
            when (t.site_status) {
                1 -> "开工"
                2 -> "水电"
                3 -> "泥木"
                4 -> "油漆"
                5 -> "竣工"
                else -> ""
            }
        )

        // A new image adapter is built on each bind and holds this row's Detail, so image taps
        // report the right site.
        val adapter = WorkPlaceImgAdapter(mContext, t)
        val rvContent: RecyclerView = holder.getView(R.id.rv_content)
        rvContent.adapter = adapter
        rvContent.layoutManager = GridLayoutManager( mContext, 3)
        // Nested scrolling is turned off so the grid does not scroll by itself inside the outer
        // list. setHasFixedSize tells RecyclerView that adapter changes will not change the grid's
        // size.
        rvContent.isNestedScrollingEnabled = false
        rvContent.setHasFixedSize(true)

        adapter.update(t.img_url,true)

        holder.itemView.setOnClickListener {
            itemClick?.invoke(t)
        }
    }

    inner class WorkPlaceImgAdapter(context: Context,val detail: Detail) : CommonAdapter<String>(context) {
        override fun itemLayoutId(): Int {
            return com.tallafen.banmacang.R.layout.item_work_place_img_list_layout
        }

        override fun convert(holder: ViewHolder?, t: String?, position: Int) {
            if (null == holder || null ==t) return
            Glide.with(mContext).load(t).into(holder.getView<ImageView>(R.id.iv_square))
            // An image tap reports the parent site's Detail, the same result as tapping the card
            // itself.
            holder.itemView.setOnClickListener {
                itemClick?.invoke(detail)
            }
        }

    }
}
