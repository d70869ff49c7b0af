/*
 * Shows a list of bill records in a bottom sheet whose list view has a capped height. The
 * constructor inflates the layout, sets up the list and keeps the title view. Callers may set the
 * title and order type, then call showWithData, which loads the records into the adapter and opens
 * the sheet.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.RecordMoneyAdapter
import com.tallafen.banmacang.bean.BillRecordData
import com.google.android.material.bottomsheet.BottomSheetDialog

class OrderDetailsRecordDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    /**
     * Created on first use, which is inside init when the list is wired, so it exists before any
     * public method runs.
     */
    private val mAdapter: RecordMoneyAdapter by lazy {
        RecordMoneyAdapter(context)
    }
    private var tvTitle: TextView
    init {
        val mView = LayoutInflater.from(context).inflate(R.layout.order_details_record_dialog, null)
        setContentView(mView)
        // Tapping outside does nothing, so the sheet closes only through the close icon, back, or
        // a dismiss call.
        setCanceledOnTouchOutside(false)

        // The parent exists only after setContentView, so this must follow it; a failed cast is
        // swallowed and the default background stays.
        try {
            (mView.parent as ViewGroup).setBackgroundResource(R.drawable.bg_fff_rad_8_top)
        } catch (e: Exception) {
        }

        val rvContent: MaxHeightRecyclerView = mView.findViewById(R.id.rv_content)
        rvContent.adapter = mAdapter
        rvContent.layoutManager = LinearLayoutManager(context)
        mView.findViewById<ImageView>(R.id.iv_dimiss).setOnClickListener {
            dismiss()
        }
        tvTitle = mView.findViewById<TextView>(R.id.tv_title)
    }

    fun showWithData(mData: List<BillRecordData>) {
        mAdapter.setDataList(mData)
        show()
    }
    fun setDialogTitle(title:String){
        tvTitle.text = title
    }

    /**
     * Stored on the adapter only; what it changes in each row depends on RecordMoneyAdapter.
     */
    fun setOrderType(orderType:String){
        mAdapter.orderType = orderType
    }
}
