/*
 * Binds design team member rows: an avatar, a position name, a work-count and specialty line, and
 * a nested three-column grid built from img_list. Taps reach one callback with a type code, 0 for
 * the delete icon and 1 for the row. The delete icon is shown only when the adapter's context is a
 * DesignTeamActivity.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DesignTeamActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Detail
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide

/**
 * @class describe:设计团队
 */
class DesignTeamAdapter(context: Context) : CommonAdapter<Detail>(context) {

    /**
     * Receives the type code and the tapped Detail; while it is null, taps are ignored.
     */
    private var itemClick: ((type: Int, data: Detail) -> Unit)? = null

    /**
     * items点击
     */
    fun itemCallBack(itemClick: ((type: Int, data: Detail) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_design_team_list_layout
    }

    override fun convert(holder: ViewHolder?, t: Detail?, position: Int) {
        if (holder == null || t == null) return

        // A new inner adapter and GridLayoutManager are set on every bind, so a reused row does
        // not keep the previous member's images.
        val adapter = DesignTeamImgAdapter(mContext)
        holder.getView<RecyclerView>(R.id.rv_imgs).adapter = adapter
        holder.getView<RecyclerView>(R.id.rv_imgs).layoutManager = GridLayoutManager(mContext, 3)
        holder.getView<RecyclerView>(R.id.rv_imgs).isNestedScrollingEnabled = false
        holder.getView<RecyclerView>(R.id.rv_imgs).setHasFixedSize(true)

        adapter.setDataList(t.img_list)
        // A null or empty img_list hides the grid instead of leaving an empty block.
        holder.setVisible(R.id.rv_imgs, !t.img_list.isNullOrEmpty())

        Glide.with(mContext).load(t.avatar).into(holder.getView<ImageView>(R.id.im_avatar))
        holder.setText(R.id.tv_title, t.position_name)
        // The content view's id comes from the com.tallafen.picture R class, not from this
        // module's R.
        holder.setText(
            com.tallafen.picture.R.id.tv_content,
            "作品:${t.service_num};擅长:${StringUtil.join("、", t.style_name)}"
        )

        // 显示隐藏删除标识
        holder.setVisible(R.id.im_delete, mContext is DesignTeamActivity)

        holder.setOnClickListener(R.id.im_delete) { itemClick?.invoke(0, t) }
        holder.itemView.setOnClickListener { itemClick?.invoke(1, t) }
    }

}
