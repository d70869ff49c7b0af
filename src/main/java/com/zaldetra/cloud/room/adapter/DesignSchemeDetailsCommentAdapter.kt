/*
 * Binds each comment row through the shared CommonAdapter. convert fills the layout returned by
 * itemLayoutId with the avatar image, nickname, content and a formatted time. Binding is skipped
 * when either the holder or the item is null.
 */
package com.zaldetra.cloud.room.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateComment
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class DesignSchemeDetailsCommentAdapter(context: Context) : CommonAdapter<DecorateComment>(context) {
    override fun convert(holder: ViewHolder?, t: DecorateComment?, position: Int) {
        if (holder != null && t != null) {
            Glide.with(mContext)
                .load(t.avatar)
                .into(holder.getView<ImageView>(R.id.iv_scheme_details_comment_avatar))
            holder.setText(R.id.iv_scheme_details_comment_name, t.nick_name)
            holder.setText(R.id.tv_scheme_details_comment_content, t.content)
            // ctime is multiplied by 1000 to turn seconds into milliseconds for the formatter, so
            // 1,600,000,000 becomes 1,600,000,000,000.
            holder.setText(R.id.tv_scheme_details_comment_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.DECORATION_MDHM))
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_scheme_details_comment_layout
    }

}
