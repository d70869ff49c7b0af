/*
 * Binds customer rows for an import list: name, phone, a head image or head text, and the first
 * address with its receiver. The adapter is built from a Viewable, which supplies the activity
 * used as context and is also passed on when opening the address screen. Tapping view_data_back
 * gives the position and customer to the callback set through dataBackClick. The address option
 * opens AddressSelectActivity only while isEdit is true.
 */
package com.tallafen.banmacang.adapter

import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.AddressSelectActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.Customer
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide

class ImportCusAdapter constructor(var viewable: Viewable) : CommonAdapter<Customer>(viewable.getTargetActivity()) {

    private var databack: ((Int, Customer?) -> Unit)? = null
    /**
     * Decides whether the address option reacts to taps; it is false until set.
     */
    var isEdit = false

    fun dataBackClick(databack: (Int, Customer?) -> Unit) {
        this.databack = databack
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_import_cus_layout
    }

    override fun convert(holder: ViewHolder?, t: Customer?, position: Int) {
        holder?.setText(R.id.tv_name, t?.name ?: "")
        holder?.setText(R.id.tv_phone, t?.phone ?: "")
        holder?.setText(R.id.tv_img,
            StringUtil.getHeadText(t?.name))
        Glide.with(mContext)
            .load(t?.desc_img)
            .into(holder?.getView(R.id.iv_head) as ImageView)

        // iv_head and tv_img get opposite arguments: the image side is true when desc_img has
        // text, and the head-text side is true otherwise.
        holder?.setInVisible(R.id.iv_head, !t?.desc_img.isNullOrBlank())
        holder?.setInVisible(R.id.tv_img, t?.desc_img.isNullOrBlank())
        holder?.setText(R.id.tv_select_status, "默认")
        // Only the first entry of address_list is shown, with province, city, district and address
        // joined without separators.
        if (!t?.address_list.isNullOrEmpty()) {
            holder?.setText(R.id.tv_address,
                "${t!!.address_list[0].province}${t!!.address_list[0].city}${t!!.address_list[0].district}${t!!.address_list[0].address}")
        } else {
            holder?.setText(R.id.tv_address, "")
        }
        // With no addresses, both receiver fields are set to empty strings.
        val receive_phone =
            (if (t?.address_list.isNullOrEmpty()) "" else t?.address_list?.get(0)?.receive_phone)
        val receive_name =
            if (t?.address_list.isNullOrEmpty()) "" else t?.address_list?.get(0)?.receive_name
        holder?.setText(R.id.tv_receive_phone, receive_phone)
        holder?.setText(R.id.tv_receive_name, receive_name)
        holder?.setOnClickListener(R.id.view_data_back) {
            databack?.invoke(position, t)
        }
        holder?.setOnClickListener(R.id.view_adress_option) {//管理地址

            if (isEdit) {
                AddressSelectActivity.intentActivity(viewable, t?.customer_id)
            }

        }

    }
}
