/*
 * Loads each image URL into a row. When setLarg(true) is on, a tap starts PersonLagePhotoActivity
 * with every URL in the list and the tapped index.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LargePhotoModel
import com.bumptech.glide.Glide

import java.io.Serializable

class CusImgAdapter(context: Context) : CommonAdapter<String>(context) {
    private var isLarg = false

    fun setLarg(isLarg: Boolean) {
        this.isLarg = isLarg
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder == null || t == null) return
        Glide
            .with(mContext)
            .load(t)
            .into(holder.getView<ImageView>(R.id.iv_client_img))
        if (isLarg) {
            // Rebuilt from all of mDatas on each bind, with each URL wrapped using two empty
            // leading fields, so the viewer gets the whole set and not just this row.
            val data: MutableList<LargePhotoModel> = ArrayList()
            if (mDatas != null) {
                for (i in mDatas) {
                    data.add(LargePhotoModel("", "", i))
                }
            }
            holder.itemView.setOnClickListener {
                val intent = Intent(mContext, PersonLagePhotoActivity::class.java)
                intent.putExtra("position", position)
                // The cast works because ArrayList is Serializable; the "position" and
                // "photo_data" keys are what the receiving activity has to read.
                intent.putExtra("photo_data", data as Serializable)
                mContext.startActivity(intent)
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_cus_img_layput
    }
}
