/*
 * Pairs a presenter that lists saved goods, cancels a save and checks a save's status with a view
 * told of each result.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.CollectGoodsBean;
import com.tallafen.banmacang.bean.CollectPostbean;

import java.util.Map;

public interface CollectMaterialContract {

    interface MaterialCollectView<E extends BasePresenter> extends BaseView<E> {
        void sucessList(CollectGoodsBean collectGoodsBean);

        void sucessCancelCollect();

        void sucessCollectStatus(boolean isOnLine);
    }

    interface MaterialCollectPresenter extends BasePresenter {
        /**
         * Query parameters go in as string pairs; the page comes back as a CollectGoodsBean
         * through sucessList.
         */
        void getList(Map<String, String> pamas);

        void cancelCollect(CollectPostbean collectPostbean);

        void collectStatus(CollectPostbean collectPostbean);
    }
}
