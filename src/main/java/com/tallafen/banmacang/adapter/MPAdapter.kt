/*
 * Binds each material entry of a project's material list into a row: it shows the first image with
 * rounded corners, the name, a code/quantity/pack line, and an attribute line built from sale_attr
 * plus specification and model. A message value of "5" is the only case treated as available: the
 * iv_had_out badge is hidden and a tap opens the material details screen. Any other value shows
 * the badge, and a tap shows a centered toast instead. The Viewable's activity serves as the
 * Context for the base adapter, dp conversion, navigation and toasts.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.NewMaterilaDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.MaterialProjDataX
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 项目列表材料列表的adapter
 */
class MPAdapter(val viewable: Viewable) :
    CommonAdapter<MaterialProjDataX>(viewable.targetActivity as Context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_material_list_layout
    }

    override fun convert(holder: ViewHolder?, t: MaterialProjDataX?, position: Int) {
        if (holder != null && t != null) {
            if (!t.img_list.isNullOrEmpty()) {
                // Only the first image of img_list is loaded, with a 4dp corner radius converted
                // to pixels for the activity's screen density.
                Glide.with(mContext).load(t.img_list[0]).apply(
                        RequestOptions.bitmapTransform(
                                RoundedCorners(
                                        DisplayUtils.dp2px(
                                                viewable.targetActivity as Context,
                                                4f
                                        )
                                )
                        ).placeholder(R.color.cl_F4F5F6)
                ).into(holder.getView(R.id.iv_item_material_proj))
            } else {
                // Rows are recycled, so clearing stops a reused holder from still showing the
                // previous item's image when this item has none.
                Glide.with(mContext).clear(holder.getView<ImageView>(R.id.iv_item_material_proj))
            }
            holder.setText(R.id.tv_material_name_and_money, t.name)
            holder.setText(com.tallafen.picture.R.id.tv_content, "编码:${t.code}|数量:${t.num}| 包装:${t.pack_num}")
            holder.setVisible(R.id.iv_had_out, t.message != "5")

            // The listener is set again on every bind, so it always reads the message and goods_id
            // of the item bound to this row now.
            holder.itemView.setOnClickListener {
                if (t.message == "5") {
                    NewMaterilaDetailsActivity.intentActivity(viewable.targetActivity as Context, "FROM_MATERIAL_LIST", t.goods_id)
                } else {
                    ToastUtils.showCenter(viewable.targetActivity as Context, "该商品已下架")
                }
            }
            val sale_attr = t.sale_attr
            val isNull = sale_attr.isNullOrEmpty()
            val str = StringBuilder()
            if (!isNull) {
                // Each attribute group adds every value's unit_name followed by ";", then
                // "name:values" with no separator between groups. For example, a group "Color"
                // with the values red and white gives "Color:red;white;".
                for (bean in t.sale_attr) {
                    val attrs = bean.value
                    var sb = ""
                    for (valueBean in attrs) {
                        sb += valueBean.unit_name + ";"
                    }
                    str.append(bean.name + ":" + sb)
                }
            }
            // When sale_attr is null or empty, the text begins directly with the space before the
            // specification label.
            holder.setText(
                    R.id.tv_attr,
                    str.toString() + " 规格:${t.specification} 型号:${t.model}"
            )
        }
    }

}
