/*
 * Shows the goods lines of an order detail, one row per item. Each row has an image, name,
 * quantity, a stock-status icon and a combined attribute text.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.OrderDetailsBean
import com.tallafen.picture.R
import com.bumptech.glide.Glide

class SingleGoodsAdapter(context: Context): CommonAdapter<OrderDetailsBean.DataBean.GoodDetailsBean.GoodsDetailsX>(context) {
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_single_goods_layout
    }

    override fun convert(
        holder: ViewHolder?,
        t: OrderDetailsBean.DataBean.GoodDetailsBean.GoodsDetailsX?,
        position: Int
    ) {
        if(holder!=null&&t!=null){
            // The divider is hidden only on the last row; for example, with 3 items only position
            // 2 lacks it.
            holder?.setInVisible(R.id.underline,position != (mDatas.size-1))
            holder?.setText(R.id.tv_content,t?.goods_name)
            // The icon appears only for the two listed status strings. The first gets the
            // order_detail_youhuo mipmap, and any other value gets order_detail_wuhuo.
            holder?.setVisible(com.tallafen.banmacang.R.id.iv_is_has_goods,t?.status_str=="有货"||t?.status_str=="无货")
            holder?.setImageResource(com.tallafen.banmacang.R.id.iv_is_has_goods,if(t?.status_str=="有货"){
                com.tallafen.banmacang.R.mipmap.order_detail_youhuo
            }else{
                com.tallafen.banmacang.R.mipmap.order_detail_wuhuo
            })
            Glide.with(mContext).load(t?.image_list).into(holder.getView<ImageView>(R.id.iv))
            // Appends "name:unit;" for each attribute, then the labelled specification and model.
            // For example, Color/Red with spec A and model B yields "Color:Red;规格:A;型号:B".
            var textBufferTxt= ""
            if(t?.goods_attr!=null&&t?.goods_attr?.isNotEmpty()==true){
                t?.goods_attr?.forEach {
                    textBufferTxt+=it.attr_name+":"+it.unit_name+";"
                }
            }
            textBufferTxt+="规格:"+t?.goods_specification+";"+"型号:"+t?.goods_model
            // Quantity is "x " followed by the number and unit with no space between them, for
            // example "x 3box".
            holder?.setText(R.id.tv_amount,"x "+t?.goods_num+t?.goods_unit)

            holder?.setText(com.tallafen.banmacang.R.id.tv_attr,textBufferTxt)
        }
    }
}
