/*
 * Binds a selectable dispatch row from BaseDispatchChooseBean, showing initials, name, label,
 * phone and a tick, and makes a tap on the whole row toggle that bean's choose flag. A tap flips
 * the flag in mDatas, passes the position to the registered callback, then rebinds the row so the
 * tick image follows the new flag.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseDispatchChooseBean
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide

abstract class BaseCustomerChooseAdapter<T>(context: Context) : CommonAdapter<T>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_base_customer_choose_layout
    }

    override fun convert(holder: ViewHolder?, t: T, position: Int) {

        holder?.let {

            // T must be a BaseDispatchChooseBean; other item types fail this cast.
            val bean = t as BaseDispatchChooseBean

            holder.setText(R.id.tv_base_customer_choose_img, StringUtil.getHeadText(bean.getDispatchChooseName()))

            Glide.with(mContext)
                .load("")
                .into(holder.getView<View>(R.id.iv_base_customer_choose_img) as ImageView)

            holder.setInVisible(R.id.iv_base_customer_choose_img, !"".isBlank())
            holder.setInVisible(R.id.tv_base_customer_choose_img, "".isBlank())

            holder.setText(R.id.tv_base_customer_choose_name, bean.getDispatchChooseName())
            holder.setText(R.id.tv_base_customer_choose_label, bean.getDispatchChooseLabel())
            holder.setText(R.id.tv_base_customer_choose_phone, bean.getDispatchChoosePhone())

            if (bean.getDispatchChoose())
                holder.setImageResource(R.id.iv_base_customer_choose_choose, R.mipmap.icon_select)
            else if (!bean.getDispatchChoose())
                holder.setImageResource(R.id.iv_base_customer_choose_choose, R.mipmap.icon_unselect)

            // The listener captures the position from this bind and reads the bean from mDatas
            // rather than from the captured t, so it toggles whatever item sits at that index when
            // tapped. The callback runs after the flip, so it sees the new state.
            holder.itemView.setOnClickListener {
                val item = mDatas[position] as BaseDispatchChooseBean
                item.setDispatchChoose(!(mDatas[position] as BaseDispatchChooseBean).getDispatchChoose()) //设置反向选中状态
                customerDoubleClick?.invoke(position)
                notifyItemChanged(position)
            }

            initCustomerChoose(holder, t, position)
        }
    }

    abstract fun initCustomerChoose(holder: ViewHolder?, t: T?, position: Int)

    /**
     * Private, so only the customerDoubleClick function below can set it.
     */
    private var customerDoubleClick: ((Int) -> Unit)? = null

    fun customerDoubleClick(customerDoubleClick: (Int) -> Unit) {
        this.customerDoubleClick = customerDoubleClick
    }
}
