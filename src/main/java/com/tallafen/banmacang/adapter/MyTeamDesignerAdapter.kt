/*
 * Binds a designer card: the name, an avatar loaded by Glide, a summary of plan count plus joined
 * style and colour names, a tag flow of labels and a nested three-column image grid. Each bind
 * gives the tag layout and the image grid new adapters built from the current item, so recycled
 * views do not keep the previous designer's tags or images. Taps open DesignerHomeActivity for the
 * designer's position_id.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DesignerHomeActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DesignerList
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide
import com.zhy.view.flowlayout.TagFlowLayout

class MyTeamDesignerAdapter(context: Context) : CommonAdapter<DesignerList>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_designer_list_layout
    }

    override fun convert(holder: ViewHolder?, t: DesignerList?, position: Int) {
        holder ?: return
        t ?: return
        holder.setVisible(R.id.tv_designer_info, true)
        holder.setText(R.id.tv_designer_name, t.position_name)
        Glide.with(mContext).load(t.avatar).into(holder.getView<ImageView>(R.id.cv_designer_head_img))
        holder.setVisible(R.id.tv_designer_works_num, false)
        holder.setText(R.id.tv_designer_info,
            "方案：${t.service_num}套；擅长：${StringUtil.join("、", t.style_name)}${StringUtil.join("、", t.color_name)}")
        holder.itemView.setOnClickListener {
            DesignerHomeActivity.intentActivity(mContext, t.position_id)
        }
        //标签
        val designerTag = holder.getView<TagFlowLayout>(R.id.tag_designer_label)
        designerTag.adapter = DesignerTagAdapter(mContext, t.tag_list)
        val rvDesignerImage = holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.rv_designer_image);
        holder.setVisible(R.id.rv_designer_image, !t.img_list.isNullOrEmpty())
        // RecyclerView.getItemDecorationAt throws IndexOutOfBoundsException when no decoration has
        // been added, so the catch branch is where the grid layout, disabled nested scrolling and
        // fixed size are applied. When a decoration is present, the existing layout manager stays.
        try {
            // try to get an ItemDecoration
            val dec = rvDesignerImage.getItemDecorationAt(0)
            // no ItemDecoration? set up the grid
            if (dec == null) {
                rvDesignerImage.layoutManager = GridLayoutManager(mContext, 3)
                rvDesignerImage.isNestedScrollingEnabled = false
                rvDesignerImage.setHasFixedSize(true)
            }
        } catch (e: IndexOutOfBoundsException) {
            rvDesignerImage.layoutManager = GridLayoutManager(mContext, 3)
            rvDesignerImage.isNestedScrollingEnabled = false
            rvDesignerImage.setHasFixedSize(true)
        } finally {
            // Runs on every path, so each bind attaches a fresh image adapter even when the grid
            // was set up on an earlier bind.
            val imageAdp = DesignerMainImageAdapter(mContext)
            rvDesignerImage.adapter = imageAdp
            imageAdp.update(t.img_list)
        }
        // This listener replaces the one set above, so a tap calls intentActivity with the extra 0
        // argument.
        holder.itemView.setOnClickListener {
            DesignerHomeActivity.intentActivity(mContext, t.position_id, 0)
        }
    }
}
