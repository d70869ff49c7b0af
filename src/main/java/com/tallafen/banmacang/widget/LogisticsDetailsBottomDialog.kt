/*
 * A bottom sheet lists logistics goods, and each row shows a name, an image, an attribute, spec
 * and model line, and a quantity. The constructor inflates the order details layout, turns off
 * cancel on outside taps, tries to give the sheet's parent a rounded background, and wires the
 * close icon. showWithData then fills the inner adapter and shows the sheet. An empty list leaves
 * the adapter's earlier rows in place and still shows the sheet.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LogisticsDetailsGoodsX
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

class LogisticsDetailsBottomDialog(context: Context) : BottomSheetDialog(context) {
    private val mAdapter: SingleGoodsAdapter by lazy {
        SingleGoodsAdapter(context)
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.order_details_bottom_dialog, null)
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        // If the content's parent is not a ViewGroup, the cast throws, the exception is swallowed
        // and the default background stays.
        try {
            val parent = contentView.parent as ViewGroup
            parent.setBackgroundResource(R.drawable.bg_fff_rad_8_top)//修改圆角背景
        } catch (e: Exception) {
        }
        contentView.findViewById<MaxHeightRecyclerView>(R.id.recycle_view).let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(context)
            contentView.findViewById<ImageView>(R.id.iv_dimiss).setOnClickListener {
                dismiss()
            }
        }
    }

    fun showWithData(mData: List<LogisticsDetailsGoodsX>) {
        if (mData.isNotEmpty()) {
            mAdapter.setDataList(mData)
        }
        show()
    }

    private inner class SingleGoodsAdapter(context: Context) : CommonAdapter<LogisticsDetailsGoodsX>(context) {
        override fun convert(holder: ViewHolder?, t: LogisticsDetailsGoodsX?, position: Int) {
            if (holder == null || t == null) {
                return
            }
            // This id comes from the com.tallafen.picture module's R class, so the item layout must
            // contain a view with that id.
            holder.setText(com.tallafen.picture.R.id.tv_content, t.goods_name)
            Glide.with(mContext).load(t.image).into(holder.getView(R.id.iv_goodsPhoto) as ImageView)
            // noAttr is true for both a null and an empty attribute list, so the loop runs only
            // when there is at least one entry.
            val noAttr = ((null == t.goods_attr_name || t.goods_attr_name.isEmpty()))
            var attrNa = ""
            if (!noAttr) {
                if (t.goods_attr_name.isNotEmpty()) {
                    // Each attribute appends "attr_name:unit_name；" in list order. For example,
                    // entries (A, x) and (B, y) build "A:x；B:y；", which is placed ahead of the
                    // spec and model text.
                    t.goods_attr_name.forEach {
                        val s = "${it.unit_name}；"
                        attrNa = "${attrNa}${it.attr_name}:$s"
                    }
                }
            }
            holder.setText(R.id.tv_attr, "${attrNa}规格:${t.goods_specification}；型号:${t.goods_model}")
            holder.setText(R.id.tv_count, "x ${t.goods_num}")
            // The flag is true for every row except the last, so only the final row gets the
            // opposite setInVisible state on v_line.
            holder.setInVisible(R.id.v_line, position != mDatas.size - 1)
        }

        override fun itemLayoutId(): Int {
            return R.layout.item_logistics_material_layout
        }
    }
}
