package com.tallafen.banmacang.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LogisticsGoodsAdapter
import com.tallafen.banmacang.bean.LogisticsRelationData

/**
 * Bottom sheet for picking which package of an order to track. Sure reports the chosen row's
 * position and relation id, then closes.
 */
class LogisticsBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    private val mAdapter = LogisticsGoodsAdapter(context)
    private var logisticsListener: ((Int, String) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.logistics_bottom_sheet_dialog_layout, null)
        setContentView(view)
        view.findViewById<MaxHeightRecyclerView>(R.id.rv_logistics_bottom_sheet).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        view.findViewById<TextView>(R.id.tv_logistics_bottom_sheet_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_logistics_bottom_sheet_sure).setOnClickListener {
            val data = mAdapter.dataList
            if (mAdapter.chooseIndex in data.indices) {
                logisticsListener?.invoke(mAdapter.chooseIndex, data[mAdapter.chooseIndex].id)
            }
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setLogisticsListener(logisticsListener: (Int, String) -> Unit) {
        this.logisticsListener = logisticsListener
    }

    /**
     * Shows the packages; the row flagged isChoose (else the first) starts chosen.
     */
    fun setData(data: MutableList<LogisticsRelationData>) {
        val chosen = data.indexOfFirst { it.isChoose }
        mAdapter.chooseIndex = if (chosen >= 0) chosen else 0
        mAdapter.setDataList(data)
    }
}
