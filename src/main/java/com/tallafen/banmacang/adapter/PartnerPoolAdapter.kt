/*
 * Passes the viewable's targetActivity, cast to Context, to BaseCustomerAdapter. initCustomer has
 * an empty body, so this class itself binds no CluePoolBean fields.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CluePoolBean

class PartnerPoolAdapter(viewable: Viewable) : BaseCustomerAdapter<CluePoolBean>(viewable.targetActivity as Context) {
    override fun initCustomer(holder: ViewHolder?, t: CluePoolBean?, position: Int) {

    }


}
