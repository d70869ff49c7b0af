/*
 * Renders one row per attribute group, each holding a flow layout of tag chips, and records the
 * chosen attribute id per row in an ArrayMap keyed by adapter position. convert builds a new tag
 * adapter on every bind and reselects the chip whose goods_attr_id, as a string, matches the
 * stored entry. The tag click listener adds or removes that entry. Callers read the choices
 * through getAttList, which hands out the live map itself.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.GoodsAttrListBean
import com.rxandroid.frame.mymap.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ShopSelectAdapter(context: Context) : CommonAdapter<GoodsAttrListBean>(context) {
    private var shopSelectCallBack:((holder: ViewHolder)->Unit)? = null
    /**
     * Maps row position to the chosen goods_attr_id as a string; a row with no entry has nothing
     * selected.
     */
    private var list:ArrayMap<Int,String> = ArrayMap()
    fun setShopSelectCallBack(callBack:((holder: ViewHolder)->Unit)){
        this@ShopSelectAdapter.shopSelectCallBack = callBack
    }
    override fun convert(holder: ViewHolder?, t: GoodsAttrListBean?, position: Int) {
        if(t?.value!=null&&t.value.size>0){
            val tagAdapter =
                MyTagAdapter(mContext, t.value)
            // Restores the earlier choice when a row is rebound: for a stored "12", the chip whose
            // id converts to "12" is marked selected. An id no longer in the values gives -1, so
            // nothing is selected.
            list[position]?.let { chosenId ->
                val chosenIndex = t.value.indexOfFirst { it?.goods_attr_id?.toString() == chosenId }
                if (chosenIndex >= 0) tagAdapter.setSelectedList(chosenIndex)
            }
            holder?.getView<TagFlowLayout>(R.id.tag)?.setAdapter(tagAdapter)
        }
        holder?.setText(R.id.tv_title,t?.name)
        // Groups without values are hidden entirely, so an empty group takes up no space in the
        // list.
        if(t?.value==null||t.value.size==0){
            holder?.itemView?.visibility = View.GONE
        }else{
            holder?.itemView?.visibility = View.VISIBLE
        }
        // Tapping the already selected attribute clears it, otherwise it becomes the selection for this row
        holder?.getView<TagFlowLayout>(R.id.tag)?.setOnTagClickListener { view, position, parent ->
            if(list[holder?.adapterPosition]==t?.value?.get(position)?.goods_attr_id!!){
                list.remove(holder?.adapterPosition)
            }else{
                list.put(holder?.adapterPosition,t?.value?.get(position)?.goods_attr_id!!.toString())
            }
            true
        }
        holder?.getView<TagFlowLayout>(R.id.tag)?.setOnSelectListener{
        }
    }

    public fun getAttList():ArrayMap<Int,String>{
        return list
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_shop_select_multi_layout
    }

    /**
     * Inflates one TextView per attribute, showing its attr_name, as a chip for the tag flow
     * layout.
     */
    private class MyTagAdapter(
        var context: Context,
        datas: List<GoodsAttrListBean.AttrCateListBean>?
    ) :
        TagAdapter<GoodsAttrListBean.AttrCateListBean>(datas) {
        override fun getView(
            parent: FlowLayout,
            position: Int,
            t: GoodsAttrListBean.AttrCateListBean?
        ): View? {
            val tv = LayoutInflater.from(context).inflate(com.tallafen.banmacang.R.layout.tag_color_layout, null) as TextView
            tv.text = t?.attr_name
            return tv
        }

    }
}
