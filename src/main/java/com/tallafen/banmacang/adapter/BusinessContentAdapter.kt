/*
 * Renders store content sections, each with a title, a description and a nested list that shows
 * either one video entry or the section's images. convert builds a fresh horizontal or vertical
 * image adapter on every bind, chosen by photo_type.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.StoreModelData

class BusinessContentAdapter(context: Context) : CommonAdapter<StoreModelData>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_business_content_list_layout
    }

    override fun convert(holder: ViewHolder?, t: StoreModelData?, position: Int) {
        holder ?: return
        t ?: return
        holder.setText(R.id.tv_introduce_title, t.title)
        holder.setText(R.id.tv_introduce, t.describe)
        // photo_type "horizontal" selects the horizontal adapter and layout manager; any other
        // value, including null, gets the vertical pair.
        val adapter =
            if (t.photo_type == "horizontal") {
                BusinessHImgAdapter(mContext, !t.vedio_url.isNullOrBlank())
            } else {
                BusinessVImgAdapter(mContext, !t.vedio_url.isNullOrBlank())
            }

        val recyclerOption = LinearLayoutManager(mContext)
        val recyclerHorizontal = LinearLayoutManager(mContext)
        recyclerHorizontal.orientation = LinearLayoutManager.HORIZONTAL

        val horizontalImgRecycler = holder.getView(R.id.orderButtonRecycler) as RecyclerView
        horizontalImgRecycler.adapter = adapter
        if (t.photo_type == "horizontal") {
            horizontalImgRecycler.layoutManager = recyclerHorizontal
        } else {
            horizontalImgRecycler.layoutManager = recyclerOption
        }
        // Turning nested scrolling off keeps the inner list out of nested scrolling with the outer
        // list; fixed size lets RecyclerView skip relayout of itself when its items change.
        horizontalImgRecycler.isNestedScrollingEnabled = false
        horizontalImgRecycler.setHasFixedSize(true)

        // A non-blank video URL wins over the images: the list becomes that single URL, and the
        // adapter was built with its video flag set, so tapping the item opens the video screen.
        if (!t.vedio_url.isNullOrBlank()) { //有视频显示视频
            adapter.setDataList(arrayListOf(t.vedio_url))
        } else {
            adapter.setDataList(t.img_url)
        }
    }
}
