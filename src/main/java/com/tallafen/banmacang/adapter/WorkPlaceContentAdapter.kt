/*
 * Binds each SiteLiveList entry into a card with its description, its name, an avatar loaded by
 * Glide and a nested three-column grid of its image URLs. Each bind builds a fresh
 * WorkPlaceImgAdapter for that grid and gives it a click callback. Tapping a thumbnail launches
 * LagePhotoActivity with the entry's whole image list and the tapped index.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.LagePhotoActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SiteLiveList
import com.bumptech.glide.Glide

import java.io.Serializable

class WorkPlaceContentAdapter(context: Context) : CommonAdapter<SiteLiveList>(context) {
    override fun convert(holder: ViewHolder?, t: SiteLiveList?, position: Int) {
        holder?.let { holder ->
            t?.let { data ->
                holder.setText(com.tallafen.picture.R.id.tv_content, data.describe)
                holder.setText(R.id.tv_night, data.name)
                Glide.with(mContext).load(data.principal_avatar).into(holder.getView<ImageView>(R.id.iv_img))
                // A new inner adapter is created on every bind, so a recycled row never keeps the
                // previous entry's images or click target.
                val adapter = WorkPlaceImgAdapter(mContext)
                val rvData = holder.getView<RecyclerView>(R.id.rv_imgs)
                rvData.adapter = adapter
                rvData.layoutManager = GridLayoutManager(mContext, 3)
                rvData.isNestedScrollingEnabled = false
                rvData.setHasFixedSize(true)
                adapter.setDataList(data.image_url)
                adapter.workPlaceImgClick {
                    mContext.startActivity(Intent(mContext,LagePhotoActivity::class.java).apply {
                        // The cast needs image_url to be Serializable at runtime; otherwise it
                        // throws ClassCastException before the activity starts.
                        putExtra("photo_data", data.image_url as Serializable)
                        putExtra("position",it)
                    })
                }
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_work_place_content_list_layout

    inner class WorkPlaceImgAdapter(context: Context) : CommonAdapter<String>(context) {
        /**
         * The callback is read when a thumbnail is clicked, not when it is bound, so setting it
         * after setDataList still applies to every thumbnail.
         */
        private var workPlaceImgClick:((Int)->Unit)? = null

        fun workPlaceImgClick(workPlaceImgClick:((Int)->Unit)){
            this.workPlaceImgClick = workPlaceImgClick
        }

        override fun convert(holder: ViewHolder?, t: String?, position: Int) {
            holder?.let { holder ->
                t?.let { data ->
                    Glide.with(mContext).load(data).into(holder.getView<ImageView>(R.id.iv_img))
                    holder.getView<ImageView>(R.id.iv_img).setOnClickListener {
                        // position is the index captured at bind time; with no callback set, the
                        // tap does nothing.
                        workPlaceImgClick?.invoke(position)
                    }
                }
            }
        }

        override fun itemLayoutId(): Int = R.layout.item_work_palce_img_list_layout
    }

}
