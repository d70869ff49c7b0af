/*
 * A bottom sheet lists an order's goods details through SingleGoodsAdapter, using the
 * order_details_bottom_dialog layout. Construction rounds the background when the content's parent
 * is a ViewGroup, blocks cancel on outside taps and wires the close icon. showWithData loads a
 * non-empty list and always shows the sheet.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SingleGoodsAdapter
import com.tallafen.banmacang.bean.OrderDetailsBean
import com.google.android.material.bottomsheet.BottomSheetDialog

class OrderDetailsBottomDialog(context: Context) : BottomSheetDialog(context) {
    private val mAdapter: SingleGoodsAdapter by lazy {
        SingleGoodsAdapter(context)
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.order_details_bottom_dialog, null)
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        // If this cast fails, the exception is ignored and the sheet keeps its default background.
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

    fun showWithData(mData: List<OrderDetailsBean.DataBean.GoodDetailsBean.GoodsDetailsX>) {
        // An empty list skips setDataList, so rows from an earlier call stay visible when the
        // sheet opens.
        if (mData.isNotEmpty()) {
            mAdapter.setDataList(mData)
        }
        show()
    }
}
