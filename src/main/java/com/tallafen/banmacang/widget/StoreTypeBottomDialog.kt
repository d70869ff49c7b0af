/*
 * A bottom sheet for picking one of two store types. loadData fills the list on its first call and
 * shows the sheet on every call. Confirm scans the adapter's items for the one marked isChoose,
 * passes it to the registered callback and dismisses either way. Cancel only dismisses. Because
 * selection is kept in the item objects, the last pick is still marked when the sheet reopens.
 */
package com.tallafen.banmacang.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.StoreTypeData
import com.google.android.material.bottomsheet.BottomSheetDialog

// 经营类别弹框
class StoreTypeBottomDialog(val viewable: Viewable) :
    BottomSheetDialog(viewable.targetActivity, R.style.BottomSheetDialog) {
    /**
     * Called only when confirm finds a marked item; a confirm with nothing chosen just closes the
     * sheet.
     */
    private var storeTypeSuccess: ((StoreTypeData) -> Unit)? = null

    fun storeTypeSuccessCallBack(storeTypeSuccess: ((StoreTypeData) -> Unit)? = null) {
        this.storeTypeSuccess = storeTypeSuccess
    }
    private val mAdapter: StoreTypeAdapter by lazy {
        StoreTypeAdapter((viewable.targetActivity))
    }
    companion object {
        const val STYLE_TYPE_SUPPLIER = 1
        const val STYLE_TYPE_SERVICE = 2
    }

    private lateinit var tvStoreTypeConfirm:TextView

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.app_dialog_store_type_layout, null, false)

        setContentView(view)
        // After setContentView the sheet wraps the layout in a parent container, whose background
        // is cleared here. A failed cast is ignored so construction continues.
        try {
            (view.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        } catch (e: Exception) {
        }
        val rvList = view.findViewById<RecyclerView>(R.id.rv_dialog_store_type_list)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        view.findViewById<TextView>(R.id.tv_dialog_store_type_cancel).setOnClickListener {
                dismiss()
        }
        tvStoreTypeConfirm = view.findViewById<TextView>(R.id.tv_store_type_confirm)
        tvStoreTypeConfirm.setOnClickListener{
           // If several items were marked, the last one in list order would be reported.
           var selectData:StoreTypeData? = null
            mAdapter.dataList.forEach {
                if (it.isChoose){
                  selectData = it
                }
            }
            selectData?.let {select ->
                storeTypeSuccess?.invoke(select)
            }
            dismiss()
        }
        mAdapter.itemCallBack {i,d ->  }
    }
    /**
     * Null until the first loadData; later calls reuse the same items and keep their flags.
     */
    private var mData: MutableList<StoreTypeData>? = null

    fun loadData() {
        if (mData == null) {
            mData = mutableListOf()
            mData?.let { ls ->
                    ls.add(StoreTypeData(1,"建材商城",false))
                    ls.add(StoreTypeData(2,"综合商城",false))
                    mAdapter.update(ls)
            }
        }
        // Shows the sheet on every call, whether or not the data was just built.
        show()
    }
}
