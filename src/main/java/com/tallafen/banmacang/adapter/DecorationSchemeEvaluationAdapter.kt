/*
 * Binds comments on a decoration scheme into rows showing the author's avatar, name, text and
 * time, plus a pin button and a hide button. Each button's text and orange or grey style come from
 * the comment's sort and status values. A tap passes the whole comment to a callback set by the
 * caller. The adapter changes no data itself; the callbacks decide what a tap does.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateComment
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class DecorationSchemeEvaluationAdapter(
    context: Context
) : CommonAdapter<DecorateComment>(context) {

    /**
     * Receives taps on the hide button. While null, those taps are ignored.
     */
    private var itemCommentShowClick: ((DecorateComment) -> Unit)? = null

    fun itemCommentShowClick(itemCommentShowClick: ((DecorateComment) -> Unit)? = null) {
        this.itemCommentShowClick = itemCommentShowClick
    }

    /**
     * Receives taps on the pin button. While null, those taps are ignored.
     */
    private var itemCommentSortClick: ((DecorateComment) -> Unit)? = null

    fun itemCommentSortClick(itemCommentSortClick: ((DecorateComment) -> Unit)? = null) {
        this.itemCommentSortClick = itemCommentSortClick
    }

    override fun convert(holder: ViewHolder?, t: DecorateComment?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t.avatar)
            .into(holder.getView(R.id.iv_decoration_scheme_evaluation_avatar) as ImageView)
        holder.setText(R.id.iv_decoration_scheme_evaluation_name, t.nick_name)
        holder.setText(R.id.tv_decoration_scheme_evaluation_content, t.content)
        // ctime is multiplied by 1000 before formatting, so it is read as seconds: a value of 60
        // becomes 60000 ms.
        holder.setText(
            R.id.tv_decoration_scheme_evaluation_time,
            TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.INVITE_SDF),
        )
        // Sort 0 gets the orange "置顶" (pin) label and 1 the grey "取消置顶" (unpin) label. Other
        // values leave the button as it was.
        when (t.comment_sort) {
            0 -> {
                holder.setBackgroundRes(
                    R.id.tv_decoration_scheme_top_btn, R.drawable.app_bg_stroke_fa6400_radius_4
                )
                holder.setTextColor(
                    R.id.tv_decoration_scheme_top_btn, ContextCompat.getColor(mContext, R.color.cl_fa6400)
                )
                holder.setText(R.id.tv_decoration_scheme_top_btn, "置顶")
            }
            1 -> {
                holder.setBackgroundRes(
                    R.id.tv_decoration_scheme_top_btn, R.drawable.app_bg_stroke_a25_000_radius_4
                )
                holder.setTextColor(
                    R.id.tv_decoration_scheme_top_btn, ContextCompat.getColor(mContext, R.color.a25_40000000)
                )
                holder.setText(R.id.tv_decoration_scheme_top_btn, "取消置顶")
            }
        }
        // The colors run opposite to the pin button: status 0 gets the grey "取消隐藏" (unhide) label
        // and 1 the orange "隐藏" (hide) label. Other values change nothing.
        when (t.comment_status) {
            0 -> {
                holder.setBackgroundRes(
                    R.id.tv_decoration_scheme_hide_btn, R.drawable.app_bg_stroke_a25_000_radius_4
                )
                holder.setTextColor(
                    R.id.tv_decoration_scheme_hide_btn, ContextCompat.getColor(mContext, R.color.a25_40000000)
                )
                holder.setText(R.id.tv_decoration_scheme_hide_btn, "取消隐藏")
            }
            1 -> {
                holder.setBackgroundRes(
                    R.id.tv_decoration_scheme_hide_btn, R.drawable.app_bg_stroke_fa6400_radius_4
                )
                holder.setTextColor(
                    R.id.tv_decoration_scheme_hide_btn, ContextCompat.getColor(mContext, R.color.cl_fa6400)
                )
                holder.setText(R.id.tv_decoration_scheme_hide_btn, "隐藏")
            }
        }
        // Listeners are set again on each bind, so each button reports the comment most recently
        // bound to its row.
        holder.setOnClickListener(R.id.tv_decoration_scheme_top_btn) {
            itemCommentSortClick?.invoke(t)
        }
        holder.setOnClickListener(R.id.tv_decoration_scheme_hide_btn) {
            itemCommentShowClick?.invoke(t)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_decoration_scheme_evaluation_layout
    }
}
