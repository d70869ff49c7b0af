/*
 * Pairs a view interface with a presenter interface. The presenter side takes the request inputs:
 * a map of parameters, an order id, a bill post bean or an add-goods post bean. The view side
 * declares callbacks for the results, some carrying the returned bean or string and some carrying
 * nothing.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.BillRecordBean;
import com.tallafen.banmacang.bean.CreatBillPostBean;
import com.tallafen.banmacang.bean.OrderDetailsAddGoodsPostBean;
import com.tallafen.banmacang.bean.OrderDetailsBean;

import java.util.Map;

public interface OrderDetailsContract {
    /**
     * E is bounded by BasePresenter and passed on to BaseView, so a view implementation is typed
     * to its own presenter.
     */
    interface OrderDetailsView<E extends BasePresenter> extends BaseView<E> {
        void sucessData(OrderDetailsBean.DataBean orderDetails);

        void sucessClose();

        void sucessMake();

        void sucesspay();

        void sucessOption(String option);

        void sucessBillRecord(BillRecordBean billRecords);
    }

    interface OrderDetailsPresenter extends BasePresenter {
        void getDetailsData(Map<String, Object> map);

        void closeOrder(String orderID);

        /**
         * makeShouldPay and makeShould take the same post bean type, and the view declares
         * separate sucessMake and sucesspay callbacks.
         */
        void makeShouldPay(CreatBillPostBean creatBillPostBean);

        void makeShould(CreatBillPostBean creatBillPostBean);

        void orderDetailsAddGoods(OrderDetailsAddGoodsPostBean postBean);

        /**
         * 获取开票记录
         */
        void getBillRecord(Map<String, Object> map);
    }
}
