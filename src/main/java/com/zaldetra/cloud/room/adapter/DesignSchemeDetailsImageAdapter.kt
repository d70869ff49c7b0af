/*
 * Binds each design-scheme space row: the space name, an optional description that is hidden when
 * blank, and a nested vertical RecyclerView that lists the space's images. convert runs on every
 * bind, so the nested list is rebuilt for each row that is shown.
 */
package com.zaldetra.cloud.room.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DesignSchemeDetailsImageItemAdapter
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateSchemeSpaceImg
import com.tallafen.banmacang.utils.StringUtil

class DesignSchemeDetailsImageAdapter(context: Context) : CommonAdapter<DecorateSchemeSpaceImg>(context) {
    override fun convert(holder: ViewHolder?, t: DecorateSchemeSpaceImg?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_scheme_details_space_name, t.space)

            // Visibility is set in both branches because a recycled holder keeps the visibility of
            // the row it showed last.
            if (StringUtil.isBlank(t.desc_txt)) {
                holder.setVisible(R.id.tv_scheme_details_content, false)
            } else {
                holder.setVisible(R.id.tv_scheme_details_content, true)
                holder.setText(R.id.tv_scheme_details_content, t.desc_txt)
            }

            val recyclerView = holder.getView<RecyclerView>(R.id.rv_scheme_details_image)

            // No decoration yet means the inner list has not been set up
            var decoration: RecyclerView.ItemDecoration? = null
            // getItemDecorationAt throws IndexOutOfBoundsException when the list has no
            // decorations. The catch leaves decoration null, which sends the finally block down
            // the setup path.
            try {
                decoration = recyclerView.getItemDecorationAt(0)
            } catch (e: IndexOutOfBoundsException) {
            } finally {
                if (decoration == null) {
                    recyclerView.layoutManager = LinearLayoutManager(mContext)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.setHasFixedSize(true)
                }
                // A new inner adapter is created on each bind and filled from img_list, so a
                // recycled row never shows the previous item's images.
                val adapter = DesignSchemeDetailsImageItemAdapter(mContext)
                recyclerView.adapter = adapter
                adapter.update(t.img_list)
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_scheme_details_image_layout
    }

}
