/*
 * Declares a customer-details presenter with separate requests for details, follow-up records,
 * assistance, orders, clues and operation records, plus a page step for follow-ups. Its view has
 * one callback per request, and only sucessFllowRecord accepts null. The clue callback reuses
 * CluePoolDetailsBean, the same type ClueDetailsContract uses.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AssistCustomerBean
import com.tallafen.banmacang.bean.CluePoolDetailsBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.bean.CusDetailsBean
import com.tallafen.banmacang.bean.CusPostBean
import com.tallafen.banmacang.bean.FllowRecordBean
import com.tallafen.banmacang.bean.OperationRecordBean
import com.tallafen.banmacang.bean.OrderCustomerBean

interface CustomerDetailsContract {
    interface CustomerDetailsPresenter : BasePresenter {
        //客户详情
        fun getCusDetail(comCusPostBean: ComCusPostBean)

        // 跟进记录
        fun getFllowRecord(cusPostBean: CusPostBean)

        //跟进添加加页
        fun addPageStr()

        //客户协助
        fun getCustomerAssist(customerUserId: String)

        //客户订单
        fun getCustomerOrder(customerUserId: String)

        //商户线索
        fun getCustomerClue(customerClueId: String)

        //操作记录
        fun getCustomerOperationRecord(customerUserId: String)
    }

    /**
     * Every callback except sucessFllowRecord takes a non-null bean.
     */
    interface CustomerDetailsView<E : BasePresenter> : BaseView<E> {
        //客户详情
        fun sucessDetails(cusDetailsBean: CusDetailsBean)

        //跟进记录
        fun sucessFllowRecord(fllowRecordBean: FllowRecordBean?)

        //客户协助
        fun successCustomerAssist(assistCustomerBean: AssistCustomerBean)

        //客户订单
        fun successCustomerOrder(orderCustomerBean: OrderCustomerBean)

        //商户线索
        fun successCustomerClue(cluePoolDetailsBean: CluePoolDetailsBean)

        //操作记录
        fun successCustomerOperationRecord(operationRecordBean: OperationRecordBean)
    }
}
