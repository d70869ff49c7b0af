/*
 * Pairs an order presenter, which lists orders, changes an order's status, publishes and
 * subscribes buy requests, fetches an order's titles and sends goods, with a view told of each
 * result. Status changes, publishing and sending take string maps; subscribing takes a
 * SubcribeBuyPostBean.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.OrderBean;
import com.tallafen.banmacang.bean.OrderTitleBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;

import java.util.Map;

public interface OrderContract {

    interface OrderView<E extends BasePresenter> extends BaseView<E> {
        void sucessList(OrderBean.DataBean data);

        void sucessUpStatus();

        void sucessOrderTitle(OrderTitleBean data);

        void sucessPublish();

        void sucessSend();
    }

    interface OrderPresenter extends BasePresenter {
        void getOrderList(Map<String, String> map);

        void upOrderStatus(Map<String, String> postbody);

        void publishBuy(Map<String, String> postbody);

        void subCribeBuy(SubcribeBuyPostBean bean);

        void orderTitle(String orderId);

        void sendGoods(Map<String, String> map);
    }
}
