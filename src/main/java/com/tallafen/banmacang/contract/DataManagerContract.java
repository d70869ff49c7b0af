/*
 * Pairs a presenter that loads and submits a list of data entries, chosen by a role number, with a
 * view given the loaded list.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.HomeDataListBean;

import java.util.List;
import java.util.Map;

public interface DataManagerContract {

    interface DataManagerView<E extends BasePresenter> extends BaseView<E> {
        void sucessData(List<HomeDataListBean.DataBean> data);
    }

    interface DataManagerPresenter extends BasePresenter {
        /**
         * role为0时请求首页数据，否则请求BJ统计数据
         */
        void homeData(int role);

        /**
         * Takes the same role number as homeData, with the values as string pairs.
         */
        void upDataManager(int role, Map<String, String> map);
    }
}
