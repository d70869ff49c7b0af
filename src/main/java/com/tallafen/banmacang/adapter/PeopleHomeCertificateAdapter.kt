/*
 * Loads each non-null string in the list with Glide into the certificate image view of every row.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

class PeopleHomeCertificateAdapter(context: Context) : CommonAdapter<String>(context) {
    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        holder?.let { holdNot ->
            t?.let {
                // Glide is given the string unchanged, so any source Glide can load, such as a URL
                // or file path, works.
                Glide.with(mContext).load(it).into(holdNot.getView<ImageView>(R.id.iv_people_certificate_img))
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_people_home_certificate_list_layout
    }
}
