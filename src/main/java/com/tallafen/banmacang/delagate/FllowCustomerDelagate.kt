/*
 * Binds a follow-up record in the customer details list for items whose view type is 0. convert
 * casts the item to FllowCustomer, turns record_img into a list of image paths and follow_time
 * into milliseconds, and colors the status label by customer_status_num. It wires an expandable
 * text with a toggle label, picks between the avatar image and text initials, and fills a
 * three-column image grid. The grid's layout manager and adapter are replaced on every bind.
 */
package com.tallafen.banmacang.delagate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusImgAdapter
import com.tallafen.banmacang.adapter.rv.ItemViewDelegate
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.bean.FllowCustomer
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.ExpandableTextView
import com.bumptech.glide.Glide

class FllowCustomerDelagate : ItemViewDelegate<BaseCustomerDetailsBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_cus_details_layout
    }

    override fun isForViewType(item: BaseCustomerDetailsBean, position: Int): Boolean {
        return item.getIsViewType() == 0
    }

    override fun convert(holder: ViewHolder?, t: BaseCustomerDetailsBean?, position: Int) {
        holder?.run {
            val adapter = CusImgAdapter(getView<TextView>(R.id.tv_type).context)
            val customer = t as FllowCustomer
            // record_img holds comma-separated paths, so "a,b" gives [a, b]; a null or blank value
            // gives an empty list, which hides rv_img below.
            val list =
                if (customer.record_img.isNullOrBlank()) {
                    mutableListOf()
                } else {
                    customer.record_img.split(",").toMutableList()
                }
            // A null follow_time counts as "0"; the seconds value is scaled to milliseconds, so
            // "12" gives 12000, and a non-numeric string makes toLong throw.
            val time = (customer.follow_time ?: "0").toLong() * 1000
            setText(R.id.tv_type, customer.customer_status)
            setText(R.id.tv_name, customer.follow_member)
            // Status codes map to color resources; "4" and "5" share one color, and any unlisted
            // code falls back to the same color as "1".
            val color = when (customer.customer_status_num) {
                "1" -> R.color.cl_fb4935
                "2" -> R.color.cl_4a90ff
                "3" -> R.color.cl_fe953c
                "4" -> R.color.cl_999999
                "5" -> R.color.cl_999999
                else -> R.color.cl_fb4935
            }
            setTextColorRes(R.id.tv_type, color)
            getView<ExpandableTextView?>(R.id.expand_text_view)?.setText(customer.record_context ?: "")
            // The toggle view's label switches between collapse and show-all text as the expanded
            // state changes.
            getView<ExpandableTextView?>(R.id.expand_text_view)
                ?.setOnExpandStateChangeListener { textView, isExpanded, v ->
                    if (v is TextView) {
                        v.text = if (isExpanded) "收起" else "全部"
                    }
                }
            setText(R.id.tv_time, StringUtil.timesOvalYMD(time.toString()))
            setText(R.id.tv_img, StringUtil.getHeadText(customer.follow_member))
            Glide.with(getView<TextView>(R.id.tv_type).context)
                .load(customer.desc_img)
                .into(getView<View>(R.id.iv_img) as ImageView)
            // These two calls take opposite conditions on desc_img, so the blankness of desc_img
            // decides which of iv_img and tv_img is shown.
            setInVisible(R.id.iv_img, !customer.desc_img.isNullOrBlank())

            setInVisible(R.id.tv_img, customer.desc_img.isNullOrBlank())
            setVisible(R.id.rv_img, list.isNotEmpty())
            getView<RecyclerView>(R.id.rv_img)?.run {
                layoutManager =
                    GridLayoutManager(getView<TextView>(R.id.tv_type).context, 3)
                setAdapter(adapter)
                // setLarg is called before update, so the flag is set before the list is bound.
                adapter.setLarg(true)
                adapter.update(list)
            }
        }
    }

}
