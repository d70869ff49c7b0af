/*
 * Lists saved delivery addresses for a Viewable's activity, showing name, phone, and the province,
 * city, district and street joined into one line, with an icon marking the default entry. Tapping
 * the icon makes that entry the only default, redraws the list and reports the entry through the
 * callback set by defalutSelectClick. Either edit control opens AddressActionActivity for the
 * entry with mode 1 and the adapter's fromType.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.AddressActionActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AdsSelectData

class AdresSelectAdapter(var viewable: Viewable) :
    CommonAdapter<AdsSelectData>(viewable.targetActivity as Context) {

    /**
     * Passed unchanged to AddressActionActivity on edit; it stays 0 unless the owner sets it
     * before a tap.
     */
    var fromType = 0
    override fun itemLayoutId(): Int {
        return R.layout.item_adres_select_layput
    }

    private var setDefault: ((AdsSelectData?) -> Unit)? = null

    fun defalutSelectClick(setDefault: (AdsSelectData?) -> Unit) {

        this.setDefault = setDefault
    }

    override fun convert(holder: ViewHolder?, t: AdsSelectData?, position: Int) {
        val isDefalt: Boolean = t?.is_default ?: false
        holder?.setText(R.id.tv_adress_name, t?.receive_name)
        holder?.setText(R.id.tv_phine, t?.receive_phone)
        holder?.setText(R.id.tv_adres_detail, "" + t?.province + t?.city + t?.district + t?.address)
        holder?.setImageResource(
            R.id.iv_adres_select, if (isDefalt) {
                R.mipmap.icon_select
            } else {
                R.mipmap.icon_unselect
            }
        )
        holder?.setOnClickListener(R.id.iv_adres_select) {
            // Every entry is cleared first so that exactly one default remains once t is marked;
            // if dataList is null, only t changes.
            dataList?.forEach {
                it.is_default = false
            }
            t?.is_default = true
            notifyDataSetChanged()
            setDefault?.invoke(t)
        }
        holder?.setOnClickListener(R.id.tv_edit) {
            AddressActionActivity.intentActivity(viewable, t?.customer_id, t, 1, fromType)
        }
        holder?.setOnClickListener(R.id.iv_edit) {
            AddressActionActivity.intentActivity(viewable, t?.customer_id, t, 1, fromType)
        }
    }
}
