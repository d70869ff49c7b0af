/*
 * Binds follow-up records to rows with an avatar, name, time, stage, expandable follow text and a
 * three-column photo grid. The text avatar tv_img and the image avatar img_head are switched in
 * opposite directions by whether desc_img is blank. Each bind builds a new CusImgAdapter and
 * GridLayoutManager for rv_photo and fills it with follow_img. As a result, no photo state carries
 * over between recycled rows.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.RecordLogData
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.ExpandableTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class FDContentAdapter(context: Context) : CommonAdapter<RecordLogData>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_fd_content
    }

    override fun convert(holder: ViewHolder?, recordLogData: RecordLogData?, position: Int) {
        // Only a null record stops the bind; the holder is reached through safe calls.
        if (recordLogData == null) return
        // The avatar text is the first two characters of the name, and empty for a blank name.
        if (!StringUtil.isBlank(recordLogData.name)) {
            // Example: "abcd" becomes "ab", while a name of two characters or fewer is used whole.
            if (recordLogData.name.length > 2) {
                holder?.setText(R.id.tv_img, recordLogData.name.substring(0, 2))
            } else {
                holder?.setText(R.id.tv_img, recordLogData.name)
            }
        } else {
            holder?.setText(R.id.tv_img, "")
        }
        // The background line is shown only on the first row.
        holder?.setVisible(R.id.view_line_bg, position == 0)
        holder?.setInVisible(R.id.tv_img, StringUtil.isBlank(recordLogData.desc_img))
        holder?.setInVisible(R.id.img_head, !StringUtil.isBlank(recordLogData.desc_img))
        holder?.setText(R.id.tv_name, recordLogData.name)
        holder?.setText(
            R.id.tv_time,
            TimeUtils.milliseconds2String(((recordLogData.ctime * 1000)), TimeUtils.LIVING_SDF)
        )
        // The Glide request is built from desc_img and loaded into img_head, even when desc_img is
        // blank and the image view is switched off.
        val urlManager: RequestBuilder<Drawable> = Glide.with(mContext).load(recordLogData.desc_img)
        holder?.setText(R.id.tv_process_name, recordLogData.project_stage)
        holder?.setText(R.id.expandable_text, recordLogData.follow_context)
        urlManager.into((holder?.getView(R.id.img_head) as ImageView))
        val cusImgAdapter = CusImgAdapter(mContext)
        // rv_photo is switched by whether follow_img is null or empty.
        holder?.setInVisible(
            R.id.rv_photo,
            !(recordLogData.follow_img == null || recordLogData.follow_img.isEmpty())
        )
        // The follow text is set both on expandable_text and on the ExpandableTextView; the safe
        // cast leaves textView1 null if the view has another type.
        val textView1 = holder?.getView(R.id.expand_text_view) as? ExpandableTextView
        textView1?.setText(recordLogData.follow_context)

        val recyclerView = holder?.getView(R.id.rv_photo) as? RecyclerView
        recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView?.adapter = cusImgAdapter
        // The list is pushed only when rv_photo resolved to a RecyclerView, so the adapter set
        // just above receives the data.
        if (recyclerView != null) cusImgAdapter.update(recordLogData.follow_img)
    }
}
