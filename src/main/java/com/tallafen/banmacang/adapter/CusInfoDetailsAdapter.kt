/*
 * Shows a customer's details as one mixed list. Six delegates are registered for follow-up, info,
 * assist, clue, order and operation-record items, and the multi-type base adapter draws each
 * BaseCustomerDetailsBean with the delegate that matches it.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.MultiItemTypeAdapter
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.delagate.AssistCustomerDelagate
import com.tallafen.banmacang.delagate.ClueCustomerDelagate
import com.tallafen.banmacang.delagate.FllowCustomerDelagate
import com.tallafen.banmacang.delagate.InfoCustomerDelagate
import com.tallafen.banmacang.delagate.OperationRecordDelagate
import com.tallafen.banmacang.delagate.OrderCustomerDelagate

class CusInfoDetailsAdapter(context: Context) : MultiItemTypeAdapter<BaseCustomerDetailsBean>(context) {
    init {
        addItemViewDelegate(FllowCustomerDelagate())
        addItemViewDelegate(InfoCustomerDelagate())
        addItemViewDelegate(AssistCustomerDelagate())
        addItemViewDelegate(ClueCustomerDelagate())
        addItemViewDelegate(OrderCustomerDelagate())
        addItemViewDelegate(OperationRecordDelagate())
    }
}
