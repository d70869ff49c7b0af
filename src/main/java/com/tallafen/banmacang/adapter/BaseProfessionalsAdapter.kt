/*
 * Binds a professional's row from BaseProfessionalsBean: name, content, avatar loaded with Glide
 * and a tag cloud. It then calls the subclass hook initProfessionals with the same holder, item
 * and position.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseProfessionalsBean
import com.bumptech.glide.Glide
import com.zhy.view.flowlayout.TagFlowLayout

abstract class BaseProfessionalsAdapter<T>(context: Context) : CommonAdapter<T>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_professionals_layout
    }

    override fun convert(holder: ViewHolder?, t: T, position: Int) {
        holder?.let {

            val bean = t as BaseProfessionalsBean

            holder.setText(R.id.tv_base_professionals_name, bean.getProfessionalsName())
            holder.setText(R.id.tv_base_professionals_content, bean.getProfessionalsContent())
            Glide.with(mContext)
                .load(bean.getProfessionalsImage())
                .into(holder.getView<ImageView>(R.id.cv_base_professionals_avatar))

            // A new DesignerTagAdapter is built from the bean's tags on every bind and set on the
            // TagFlowLayout, replacing the adapter left by the previous item in a recycled row.
            holder.getView<TagFlowLayout>(R.id.tag_base_professionals_label).adapter = DesignerTagAdapter(mContext, bean.getProfessionalsTag())

            initProfessionals(holder, t, position)

        }
    }

    abstract fun initProfessionals(holder: ViewHolder?, t: T?, position: Int)
}
