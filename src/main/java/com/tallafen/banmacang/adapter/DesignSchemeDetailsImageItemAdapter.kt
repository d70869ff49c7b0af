/*
 * Shows one large image for each URL string and opens PersonLagePhotoActivity when that image is
 * tapped.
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

/**
 * @class name：com.tallafen.banmacang.adapter
 * @class describe:设计方案详情列表底部大图适配器
 */
class DesignSchemeDetailsImageItemAdapter(context: Context) :
    CommonAdapter<String>(context) {
    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t).into(holder.getView<ImageView>(R.id.iv_scheme_details_image))

        holder.getView<ImageView>(R.id.iv_scheme_details_image).setOnClickListener {
            // The viewer gets a list holding only the tapped image, in a LargePhotoModel whose
            // first two fields are empty strings. It therefore cannot page on to the other images
            // of this adapter.
            val photoData = ArrayList<LargePhotoModel>()
            photoData.add(LargePhotoModel("", "", t))
            val personLagePhotoIntent =
                Intent(mContext, PersonLagePhotoActivity::class.java)
            // ArrayList is Serializable, so the cast only selects the Serializable overload of
            // putExtra.
            personLagePhotoIntent.putExtra("photo_data", photoData as Serializable)
            // Position 0 picks the only entry of that one-item list.
            personLagePhotoIntent.putExtra("position", 0)
            mContext.startActivity(personLagePhotoIntent)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_scheme_details_image_item_layout
    }
}
