/*
 * Pairs a goods detail presenter, which loads details, adds goods, asks a price and saves or
 * unsaves an item, with a view given one callback per result.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.AddGoodsBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.GetPricePostBean;
import com.tallafen.banmacang.bean.MaterialDetailsBean;

import java.util.Map;

public interface GoodsDetailsContract {

    interface GoodsDetailsView<E extends BasePresenter> extends BaseView<E> {
        void sucessData(MaterialDetailsBean.DataBean dataBean);

        void sucessADD();

        /**
         * The price arrives as a double, so rounding and display format are left to the view.
         */
        void sucessGoodsPrice(double data);

        void sucessCollect();

        void sucessCancelCollect();
    }

    interface GoodsDetailsPresenter extends BasePresenter {
        /**
         * Query parameters go in as string pairs.
         */
        void getGoodsDetails(Map<String, String> pamas);

        void addGoods(AddGoodsBean addGoodsBean);

        void getGoodsPrice(GetPricePostBean getPricePostBean);

        void addCollect(CollectPostbean collectPostbean);

        void cancelCollect(CollectPostbean collectPostbean);
    }
}
