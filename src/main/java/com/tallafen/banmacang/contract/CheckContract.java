/*
 * Pairs a presenter that fetches an ask list, posts an ask and publishes a buy request with a view
 * told of each success.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.AskListBean;
import com.tallafen.banmacang.bean.AskPostBean;
import com.tallafen.banmacang.bean.PublishBuyPostBean;

import java.util.Map;

public interface CheckContract {

    interface CheckView<E extends BasePresenter> extends BaseView<E> {
        void sucessData(AskListBean askListBean);

        void sucessAsk();

        void sucessPublish();
    }

    interface CheckPresenter extends BasePresenter {
        /**
         * Query parameters go in as string pairs; the list comes back as an AskListBean through
         * sucessData.
         */
        void askList(Map<String, String> pamas);

        void askOption(AskPostBean postBean);

        void publishBuy(PublishBuyPostBean postBean);
    }
}
