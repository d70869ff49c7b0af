/*
 * A fixed-size dropdown that lists stores. Before it is shown, the list can be narrowed by a
 * search string, with each match highlighted. showPop runs the filter first and then anchors the
 * popup below a view. When the adapter reports a pick, the store id and name go to the registered
 * callback and the popup dismisses. filterData is owned by this popup, cleared on every update and
 * handed to the adapter for filtered results.
 */
package com.tallafen.banmacang.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.StoreChooseAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.DataX
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.utils.DisplayUtils

/**
 * Description : 分站选择Pop
 */
class StoreChoosePopWindow(  val viewable: Viewable,viewWidth:Int = 0,layout:Int = R.layout.item_pop_store_choose_layout): PopupWindow(viewable.targetActivity) {
    /**
     * Receives store id and name; read at tap time, so registering after construction still works.
     */
    private var storeChooseClick: ((String, String) -> Unit)? = null
    private val mainService: MainService by lazy {
        MainService(viewable)
    }
    private val storeChooseAdapter:StoreChooseAdapter by lazy {
        StoreChooseAdapter(viewable.targetActivity)
    }
    /**
     * Holds copies of the matching entries whose names carry highlight markup, so the caller's
     * list keeps its plain names.
     */
    private var filterData:MutableList<DataX> = mutableListOf()
    fun storeChooseClick(storeChooseClick: ((String, String) -> Unit)? = null) {
        this.storeChooseClick = storeChooseClick
    }
    init {
        val view: View = LayoutInflater.from(viewable.targetActivity).inflate(layout,null,false)
        // Size is fixed in dp and converted to pixels, independent of the anchor's width.
        width = DisplayUtils.dp2px(viewable.targetActivity,351f)
        height = DisplayUtils.dp2px(viewable.targetActivity,370f)
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        contentView = view
        initView(view)
        initData()
    }
    private fun initView(view: View) {
        val rvStoreChoose = view.findViewById<RecyclerView>(R.id.rv_store_choose)
        rvStoreChoose.layoutManager = LinearLayoutManager(viewable.targetActivity)
        rvStoreChoose.adapter = storeChooseAdapter
        // Tapping the root container closes the popup without a selection.
        view.findViewById<ConstraintLayout>(R.id.cl_pop_store_layout).setOnClickListener { dismiss() }
        // Forwards a pick without dismissing; initData registers another listener that also
        // dismisses.
        storeChooseAdapter.storeChooseClick {
                storeId, storeName ->  storeChooseClick?.invoke(storeId,storeName)
        }

    }
    /**
     * Registers the adapter listener that forwards the chosen id and name and then closes the
     * popup.
     */
    private fun initData() {
        storeChooseAdapter.storeChooseClick { storeId, storeName ->
            storeChooseClick?.invoke(storeId,storeName)
            dismiss()
        }
    }

    /**
     * Matching is a case-sensitive substring test, and every occurrence in a name is wrapped. For
     * example, filter "ab" on "cabin" yields "c<font color=#ff8533>ab</font>in".
     */
    fun updateSearchStore(mData:MutableList<DataX>,filterStr:String){
        filterData.clear()
           // Empty or whitespace-only text skips filtering and shows the caller's list as given.
           if (!filterStr.isBlank()){
               // 命中项在 filterData 中的下标
               var filterIndex = 0
               mData.forEachIndexed { _, dataX ->
                   if (dataX.store_name.contains(filterStr)){
                       filterData.add(dataX.copy())
                       // filterIndex grows once per added copy, so it always points at the entry
                       // just appended.
                       filterData[filterIndex].store_name = filterData[filterIndex].store_name.replace(filterStr,"<font color=#ff8533>"+filterStr+"</font>")
                       filterIndex++
                   }
               }
               storeChooseAdapter.update(filterData,true)
           }else{
               storeChooseAdapter.update(mData,true)
           }

    }
    /**
     * The list is filtered before showing, so the popup opens with the current results already
     * set.
     */
    fun showPop(view:View?, mData:MutableList<DataX>, filterStr:String){
        updateSearchStore(mData, filterStr)
            showAsDropDown(view)
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }
}
