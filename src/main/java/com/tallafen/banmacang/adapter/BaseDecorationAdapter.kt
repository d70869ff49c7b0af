/*
 * Binds a decoration row from BaseDecorationBean, setting the title, content and people texts and
 * loading the image with Glide, then passes the same holder, item and position to the subclass
 * hook initDecoration.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseDecorationBean
import com.bumptech.glide.Glide

abstract class BaseDecorationAdapter<T>(context: Context) : CommonAdapter<T>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_base_decoration_layout
    }

    override fun convert(holder: ViewHolder?, t: T, position: Int) {
        // A null holder skips all binding, including the subclass hook.
        if (holder != null) {

            // T must be a BaseDecorationBean for this cast to succeed.
            val bean = t as BaseDecorationBean

            holder.setText(R.id.tv_base_decoration_title, bean.getDecorationName())

            Glide.with(mContext)
                .load(bean.getDecorationImage())
                .into(holder.getView<ImageView>(R.id.iv_base_decoration_avatar))

            holder.setText(R.id.tv_base_decoration_info, bean.getDecorationContent())

            holder.setText(R.id.tv_base_decoration_people, bean.getDecorationPeople())

            initDecoration(holder, t, position)
        }
    }

    abstract fun initDecoration(holder: ViewHolder?, t: T?, position: Int)
}
