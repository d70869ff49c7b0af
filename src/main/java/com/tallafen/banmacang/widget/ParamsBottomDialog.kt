/*
 * Bottom sheet that lists ParamsBean entries in a height-capped list. The constructor builds the
 * view once. Each show(data) call replaces the adapter's list and then opens the sheet.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ParamsAdapter
import com.tallafen.banmacang.bean.ParamsBean
import com.google.android.material.bottomsheet.BottomSheetDialog

class ParamsBottomDialog(context: Context) : BottomSheetDialog(context) {
    private val paramsAdapter by lazy { ParamsAdapter(context) }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_params_layout, null)
        // Unlike the record sheet, a tap outside closes this one.
        setCanceledOnTouchOutside(true)
        setContentView(contentView)
        // Rounds the top corners by styling the sheet container that setContentView created; if
        // the parent is not a ViewGroup, the error is ignored.
        try {
            (contentView.parent as ViewGroup).setBackgroundResource(R.drawable.bg_fff_rad_12dp_top)
        } catch (e: Exception) {

        }
        val rvContent: MaxHeightRecyclerView = contentView.findViewById(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = paramsAdapter
        contentView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Overloads the dialog's no-argument show(), which it calls after loading the data.
     */
    fun show(data: List<ParamsBean>) {
        paramsAdapter.setDataList(data)
        show()
    }
}
