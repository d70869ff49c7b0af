/*
 * getGoodsPrice sends a GetPricePostBean, importOrder sends a SubcribeBuyPostBean, and
 * defaultAddress takes no arguments. The view receives a GoodsPriceBean DataBean through
 * sucessGoodsPrice or a bare subBuySucess signal.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.GetPricePostBean;
import com.tallafen.banmacang.bean.GoodsPriceBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;

public interface SubcribeBuyContract {
    interface SubcribeBuyView<E extends BasePresenter> extends BaseView<E> {
        void sucessGoodsPrice(GoodsPriceBean.DataBean data);

        void subBuySucess();
    }

    interface SubcribeBuyPresenter extends BasePresenter {
        void getGoodsPrice(GetPricePostBean postBean);

        void importOrder(SubcribeBuyPostBean postBean);

        void defaultAddress();
    }
}
