/*
 * Lists a craftsman's service works, each with a cover image, title, category and price. A tap on
 * a row's reserve button hands that row's ServerList to the callback given to itemCallBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ServerList
import com.bumptech.glide.Glide

class CraftsmanHomeWorksAdapter(context: Context) : CommonAdapter<ServerList>(context) {
    /**
     * Stays null until itemCallBack is called; reserve taps before then do nothing.
     */
    private var itemClick: ((serverList: ServerList) -> Unit)? = null

    fun itemCallBack(itemClick: ((serverList: ServerList) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_craftsman_home_works_list_layout
    }

    override fun convert(holder: ViewHolder?, t: ServerList?, position: Int) {
        if (holder == null || t == null) return

        Glide.with(mContext).load(t.head_img).into(holder.getView<ImageView>(R.id.iv_craftsman_home_work_img))
        holder.setText(R.id.tv_craftsman_home_work_title, t.server_name)
        holder.setText(R.id.tv_craftsman_home_work_cate, t.cate_name)
        // The price text shows the free label when advance_payment is 0; other values show
        // server_price, or nothing when it is blank.
        if (t.advance_payment == 0) {
            holder.setText(R.id.tv_craftsman_home_work_price, "免费")
        } else {
            // Example: an advance_payment of 1 and a server_price of "99" shows ¥99, while a null
            // or blank price shows empty text rather than a lone currency sign.
            holder.setText(R.id.tv_craftsman_home_work_price, if (t.server_price.isNullOrBlank()) "" else "¥${t.server_price}")
        }
        holder.setOnClickListener(R.id.tv_craftsman_home_work_reserve) {
            itemClick?.invoke(t)
        }
    }
}
