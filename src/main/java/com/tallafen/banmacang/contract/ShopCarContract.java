/*
 * getList takes an int page number, deleteCarGoods takes a map from string keys to lists of id
 * strings, and carNumUpData and addCollect take post beans. The view has four callbacks: sucess
 * carries the whole ShopCarBean and the other three carry no data.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.CarNumPostBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.ShopCarBean;

import java.util.List;
import java.util.Map;

public interface ShopCarContract {
    interface ShopCarView<E extends BasePresenter> extends BaseView<E> {
        void sucess(ShopCarBean data);

        void sucessCarNum();

        void sucessDelete();

        void sucessCollect();
    }

    interface ShopCarPresenter extends BasePresenter {
        void getList(int page);

        void carNumUpData(CarNumPostBean carNumPostBean);

        void deleteCarGoods(Map<String, List<String>> map);

        void addCollect(CollectPostbean collectPostbean);
    }
}
