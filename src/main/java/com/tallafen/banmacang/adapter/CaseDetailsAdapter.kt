/*
 * Renders a case detail as one row per space. Each row shows space_name above a nested vertical
 * list of that space's childrens, and the private CaseImgAdapter binds that list. For each child,
 * the inner adapter shows the first image, opening LagePhotoActivity when it is tapped, and shows
 * the child's description only when it has non-blank text.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.LagePhotoActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CaseDetailsCaseImg
import com.tallafen.banmacang.bean.CaseDetailsChildren
import com.tallafen.banmacang.bean.LargePhotoModel
import com.bumptech.glide.Glide

class CaseDetailsAdapter(context: Context) : CommonAdapter<CaseDetailsCaseImg>(context) {

    override fun itemLayoutId(): Int = R.layout.item_case_details_list_layout

    override fun convert(holder: ViewHolder?, t: CaseDetailsCaseImg?, position: Int) {
        if (holder == null || t == null) return
        holder.setText(R.id.tv_name, t.space_name)
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous space's children.
        val orderAdapters = CaseImgAdapter(mContext)
        holder.getView<RecyclerView>(R.id.rv_list).apply {
            adapter = orderAdapters
            layoutManager = LinearLayoutManager(mContext)
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        orderAdapters.setDataList(t.childrens)
    }

    private inner class CaseImgAdapter(context: Context) :
        CommonAdapter<CaseDetailsChildren>(context) {
        override fun itemLayoutId(): Int = R.layout.item_case_details_img_list_layout

        override fun convert(holder: ViewHolder?, t: CaseDetailsChildren?, position: Int) {
            if (holder == null || t == null) return
            // Only the first entry of imgs is shown. With null or empty imgs, no image is loaded
            // and no tap listener is attached in this step.
            if (!t.imgs.isNullOrEmpty()) {
                Glide.with(mContext).load(t.imgs[0]).into(holder.getView(R.id.iv_icon))
                //点击事件
                holder.getView<ImageView>(R.id.iv_icon).setOnClickListener {
                    // The viewer receives a one-element list under "photo_data" and start index 0
                    // under "position", so it opens on that single image.
                    val arrayList = ArrayList<LargePhotoModel>()
                    arrayList.add(LargePhotoModel("", "", t.imgs[0]))
                    val intent = Intent(mContext, LagePhotoActivity::class.java)
                    intent.putExtra("photo_data", arrayList)
                    intent.putExtra("position", 0)
                    mContext.startActivity(intent)
                }
            }
            //设置详情
            holder.setText(R.id.tv_content, t.desc)
            // A null desc makes the elvis yield true, which negates to hidden; an empty or
            // whitespace-only desc is hidden as well.
            holder.setVisible(
                R.id.tv_content,
                !(t.desc?.isBlank() ?: true)
            )
        }

    }
}
