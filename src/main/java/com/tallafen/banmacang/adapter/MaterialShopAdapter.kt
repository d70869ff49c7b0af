/*
 * Binds material-catalogue goods into rows showing name, price, brand, sale unit, image,
 * specification/model, an origin tag and an optional label image. show_price decides what is shown
 * in place of the price: 0, or null read as "0", shows tv_show_price and hides the price and unit,
 * while any other integer shows them. Taps are not handled here. They go to the callback given to
 * itemCallBack, with 0 for the row and 1 for the add button.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.MaterialBean
import com.bumptech.glide.Glide

/**
 * @Description 材料库
 */
class MaterialShopAdapter(val viewable: Viewable) :
    CommonAdapter<MaterialBean.DataBean.GoodsListBean>(viewable.targetActivity as Context) {


    override fun itemLayoutId(): Int {
        return R.layout.item_material_shop_layout
    }
    /**
     * Null until itemCallBack is called, so taps before that do nothing.
     */
    private var itemClick: ((MaterialBean.DataBean.GoodsListBean, Int) -> Unit)? = null
    fun itemCallBack(itemClick: ((MaterialBean.DataBean.GoodsListBean, Int) -> Unit)) {
        this.itemClick = itemClick
    }
    override fun convert(
        holder: ViewHolder?,
        t: MaterialBean.DataBean.GoodsListBean?,
        position: Int
    ) {

        if (holder != null && t != null) {

            holder.setText(R.id.tv_material_name_and_money, t.name)
            // Only the exact string "-1.00" is shown as "-"; any other value is shown as given.
            holder.setText(R.id.tv_sale_pric, if (t.sale_price == "-1.00") "-" else t.sale_price.toString())
            holder.setText(R.id.tv_factory_name, t.brand_name.toString())
            holder.setText(R.id.tv_sale_unit_name, "/${t.sale_unit_name}")
            //图片
            Glide.with(mContext).load(t.desc_image).into(holder.getView(R.id.iv_item_material_shop))
            // A null specification or model prints as empty text after its label.
            holder.setText(R.id.tv_specification_and_model, "规格:${t.specification ?: ""}；型号:${t.model ?: ""}")

            //展示价格  0隐藏 其他显示
            holder.setVisible(R.id.tv_show_price,(t.show_price ?: "0").toInt()==0)
            // The tag is in the selected state only for the "directly" origin.
            holder.getView<TextView>(R.id.iv_acquisition_mode).isSelected = t.origin == "directly"
            // Gives every origin a default text; the when block below then overrides text, color
            // and background for the three known origins.
            holder.setText(
                R.id.iv_acquisition_mode,
                if (t.origin == "directly") "直采" else "地采"
            )
            // Any origin other than these three keeps the default text from above, and its color
            // and background are not set in this method.
            when(t.origin){
                "directly" ->{
                    holder.getView<TextView>(R.id.iv_acquisition_mode).apply {
                        text="直采"
                        setTextColor(ContextCompat.getColor(mContext, R.color.cl_4a90ff))
                        setBackgroundResource(R.drawable.bg_4a90ff_stroke_1)
                    }
                }
                "local"->{
                    holder.getView<TextView>(R.id.iv_acquisition_mode).apply {
                        text="地采"
                        setTextColor(ContextCompat.getColor(mContext, R.color.cl_fe953c))
                        setBackgroundResource(R.drawable.bg_fe953c_stroke_1)
                    }
                }
                "self_operated"->{
                    holder.getView<TextView>(R.id.iv_acquisition_mode).apply {
                        text="自营"
                        setTextColor(ContextCompat.getColor(mContext, R.color.cl_6F70FF))
                        setBackgroundResource(R.drawable.bg_6f70ff_stroke_1)
                    }
                }
            }
            // These two calls use the reverse of the tv_show_price condition, so exactly one of
            // price and hint is shown. toInt throws if show_price is not numeric text.
            holder.setInVisible(R.id.tv_sale_pric,(t.show_price ?: "0").toInt()!=0)
            holder.setInVisible(R.id.tv_sale_unit_name,(t.show_price ?: "0").toInt()!=0)
            // Applies the Viewable's typeface to the price text on each bind.
            viewable.setTypeFace(holder.getView(R.id.tv_sale_pric))

            // The label image is loaded only when label_image is non-null.
            if (t.label_image != null) {
                Glide.with(mContext).load(t.label_image).into(holder.getView(R.id.iv_other_service))
            }
            // Action code 0 means the whole row was tapped.
            holder.itemView.setOnClickListener {
                itemClick?.invoke(t,0)
            }
            // Action code 1 means the add button was tapped; both codes pass the same item.
            holder.setOnClickListener(R.id.iv_add) {
                itemClick?.invoke(t,1)
            }
        }
    }
}
