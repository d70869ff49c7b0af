/*
 * Lists customers with their name, phone and an image, and reports each row tap, together with its
 * bound position, to the callback given to dataBackClick.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Customer
import com.bumptech.glide.Glide

class CusListAdapter(context: Context) : CommonAdapter<Customer>(context) {
    private var databack: ((position: Int, data: Customer?) -> Unit)? = null

    override fun itemLayoutId(): Int {
        return R.layout.item_cus_list
    }

    fun dataBackClick(databack: ((position: Int, data: Customer?) -> Unit)){
        this.databack = databack
    }

    override fun convert(holder: ViewHolder?, t: Customer?, position: Int) {
        // A null customer or null field shows as empty text rather than "null".
        val name = t?.name?:""
        holder?.setText(R.id.tv_cus_name,name)
        val phone = t?.phone?:""
        holder?.setText(R.id.tv_cus_phone,phone)
        Glide
            .with(mContext)
            .load(t?.desc_img)
            .into(holder?.getView<ImageView>(R.id.iv_client_img)!!)
        holder?.itemView?.setOnClickListener {
            // Taps before dataBackClick has been called do nothing, since the callback is still
            // null.
            databack?.let { it(position,t) }
        }
    }

}
