/*
 * Lists goods that failed inspection, each with name, status, count and image, plus a three-column
 * PhotoSelectAdapter grid over the item's localImage. Grid events return through onAddPick: type 0
 * asks the owner, via the addCallBack callback, to add a photo for this row, and any other type
 * refreshes the whole list. isClick is copied into each grid at bind time, so it must be set
 * before rows are bound.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AskListGoods
import com.bumptech.glide.Glide

/**
 *验货异常 验货不合格的列表
 */
class CheckExceptionAdapter(context: Context) : CommonAdapter<AskListGoods>(context) {

    override fun itemLayoutId(): Int = R.layout.item_check_exception_layout
    private var addPhotoClick: ((Int) -> Unit)? = null
    fun addCallBack(addPhotoClick: ((Int) -> Unit)? = null) {
        this.addPhotoClick = addPhotoClick
    }

    /**
     * Copied into every row's photo grid on bind; when it is true, the grid also gets a selection
     * cap of 6.
     */
    var isClick: Boolean = true//判断时候是点击的状态
    override fun convert(holder: ViewHolder?, t: AskListGoods?, position: Int) {
        if (holder == null || t == null) return
        //设置文字类型
        holder.setText(R.id.tv_content, t.goods_name)
        holder.setText(R.id.tv_status, t.status_str)
        holder.setText(R.id.tv_content_num, "x" + t.num)
        val builder = Glide.with(mContext).load(t.image_list)
        builder.into(holder.getView(R.id.iv_icon))
        // The status text is always drawn in the same color in this list, whatever status_str
        // says.
        holder.setTextColorRes(R.id.tv_status, R.color.cl_FF3C16)
        val orderAdapter = PhotoSelectAdapter(mContext)


        orderAdapter.isClick = isClick
        holder.getView<RecyclerView>(R.id.rv_list).apply {
            adapter = orderAdapter
            layoutManager = GridLayoutManager(mContext, 3)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        if (isClick) {
            orderAdapter.setSelectMax(6)
        }
        orderAdapter.setLargPhoto(true)
        // The row position, not the item, is passed up, so the owner can tell which goods row the
        // add request came from.
        orderAdapter.onAddPick { type, _ ->
            if (type == 0) {
                addPhotoClick?.invoke(position)
            } else {
                notifyDataSetChanged()
            }
        }
        orderAdapter.setData(t.localImage)
    }
}
