/*
 * Binds each comment to a row showing the author's avatar, nickname, text and a formatted
 * month-day-hour-minute time.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateComment
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class CraftsmanCommentAdapter(context: Context) : CommonAdapter<DecorateComment>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_scheme_details_comment_layout
    }

    override fun convert(holder: ViewHolder?, t: DecorateComment?, position: Int) {
        if (holder == null || t == null) return

        Glide.with(mContext).load(t.avatar).into(holder.getView<ImageView>(R.id.iv_scheme_details_comment_avatar))
        holder.setText(R.id.iv_scheme_details_comment_name, t.nick_name)
        holder.setText(R.id.tv_scheme_details_comment_content, t.content)
        // ctime is treated as seconds and scaled to milliseconds before formatting; for example
        // 1,600,000,000 becomes 1,600,000,000,000 ms.
        holder.setText(R.id.tv_scheme_details_comment_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.DECORATION_MDHM))
    }
}
