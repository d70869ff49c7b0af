/*
 * Binds each OrderShipGoods row of a shipping form: image, name, attributes, quantity and the
 * delivery fields. Taps are reported through itemCallBack as a pair of position and field code: 0
 * for the method row, 1 for the company row and 2 for the tracking number. methodType decides how
 * the delivery fields look. With 0, the company and number values are shown in the normal colour
 * along with the arrow. With 1 or 2, both fields read 无需填写, are greyed out and ignore taps. Every
 * value comes from the item, so a change shows after the row is bound again.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.OrderShipGoods
import com.bumptech.glide.Glide

class GoodsShipAdapter(context: Context) : CommonAdapter<OrderShipGoods>(context) {

    /**
     * The first Int is the adapter position and the second is the field code 0, 1 or 2.
     */
    private var itemClick: ((Int, Int) -> Unit)? = null

    override fun itemLayoutId(): Int {
        return R.layout.item_goods_ship_layout
    }

    fun itemCallBack(itemClick: ((Int, Int) -> Unit)?) {
        this.itemClick = itemClick
    }


    override fun convert(holder: ViewHolder?, t: OrderShipGoods?, position: Int) {
        holder?.let { h ->
            t?.let {
                // A null img_list loads an empty string, and the cl_f5f5f5 placeholder colour is
                // shown in the meantime.
                Glide.with(mContext).load(t.img_list?.get(0) ?: "")
                    .placeholder(R.color.cl_f5f5f5)
                    .into(h.getView(R.id.iv_goods_ship_pic) as ImageView)
                h.setText(R.id.iv_goods_ship_title, t.goods_name)
                // Each attribute gets a trailing comma and is then joined with joinToString's
                // default ", ". For example, ["red","L"] with spec S and model M gives "属性:red,,
                // L,|S|M". A null list leaves only "属性:" before the specification and model.
                h.setText(
                    R.id.iv_goods_ship_type,
                    "属性:${t.attr_name?.joinToString {
                        "${it},"
                    } ?: ""}" + "|${t.goods_specification}" + "|${t.goods_model}"
                )
                // A null real_num shows just "数量:".
                h.setText(
                    R.id.iv_goods_ship_num,
                    "数量:${t.real_num ?: ""}"
                )
                // The method row always reports a tap, whatever methodType is, so the method can
                // always be changed.
                h.setOnClickListener(R.id.ll_goods_ship_logistics_type) {
                    itemClick?.invoke(position, 0)
                }
                h.setOnClickListener(R.id.ll_goods_ship_logistics_company) {
                    // methodType is read from the item when the tap happens, so once the method is
                    // switched to 1 or 2, taps on the company and code fields stop being reported.
                    if (t.methodType != 1 && t.methodType != 2) {
                        itemClick?.invoke(position, 1)
                    }
                }
                h.setOnClickListener(R.id.tv_goods_ship_logistics_code) {
                    if (t.methodType != 1 && t.methodType != 2) {
                        itemClick?.invoke(position, 2)
                    }
                }
                // Values other than 0, 1 and 2 match no branch and leave these views as they were.
                when (t.methodType) {
                    0 -> {
                        h.setText(R.id.tv_goods_ship_logistics_type, t.methodName)
                        h.setText(R.id.tv_goods_ship_logistics_company, t.codeName)
                        h.setText(R.id.tv_goods_ship_logistics_code, t.tracking_num)
                        h.setText(R.id.tv_goods_ship_logistics_company_title, "物流公司：")
                        h.setText(R.id.tv_goods_ship_logistics_code_title, "物流单号：")
                        h.setTextColor(
                            R.id.tv_goods_ship_logistics_company,
                            ContextCompat.getColor(
                                mContext,
                                R.color.a85_D9000000
                            )
                        )
                        h.setTextColor(
                            R.id.tv_goods_ship_logistics_code,
                            ContextCompat.getColor(
                                mContext,
                                R.color.a85_D9000000
                            )
                        )
                        // The arrow shows only for method 0, the only case where the company and
                        // code fields accept taps.
                        h.setVisible(R.id.iv_goods_ship_back, true)
                    }
                    1, 2 -> {
                        h.setText(R.id.tv_goods_ship_logistics_type, t.methodName)
                        h.setText(R.id.tv_goods_ship_logistics_company, "无需填写")
                        h.setText(R.id.tv_goods_ship_logistics_code, "无需填写")
                        h.setTextColor(
                            R.id.tv_goods_ship_logistics_company,
                            ContextCompat.getColor(
                                mContext,
                                R.color.a25_40000000
                            )
                        )
                        h.setTextColor(
                            R.id.tv_goods_ship_logistics_code,
                            ContextCompat.getColor(
                                mContext,
                                R.color.a25_40000000
                            )
                        )
                        h.setText(R.id.tv_goods_ship_logistics_company_title, "")
                        h.setText(R.id.tv_goods_ship_logistics_code_title, "")
                        h.setVisible(R.id.iv_goods_ship_back, false)
                    }
                }
                // The divider is hidden on the last row; with 3 items, only position 2 hides it.
                h.setVisible(R.id.view_goods_shop_line, position != mDatas.size - 1)
            }

        }
    }
}
