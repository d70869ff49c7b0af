/*
 * Binds an operation record row in the customer details list for items whose view type is 5,
 * showing the record's name, its status and its creation time.
 */
package com.tallafen.banmacang.delagate

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ItemViewDelegate
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.bean.OperationRecord
import com.tallafen.banmacang.utils.TimeUtils

class OperationRecordDelagate : ItemViewDelegate<BaseCustomerDetailsBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_customer_operation_record_layout
    }

    override fun isForViewType(item: BaseCustomerDetailsBean, position: Int): Boolean {
        return item.getIsViewType() == 5
    }

    override fun convert(holder: ViewHolder?, t: BaseCustomerDetailsBean?, position: Int) {
        holder?.run {
            // A null t, or a bean of any other class, makes this cast throw.
            val bean = t as OperationRecord
            setText(R.id.tv_operation_record_name, bean.name)
            setText(R.id.tv_operation_record_content, bean.status)
            // ctime is in seconds, so it is scaled to milliseconds for milliseconds2String; for
            // example, 7 becomes 7000.
            setText(
                R.id.tv_operation_record_time,
                TimeUtils.milliseconds2String(bean.ctime * 1000, TimeUtils.LIVING_SDF)
            )
        }
    }

}
