/*
 * Pairs a presenter that loads and submits app entries with a view that receives the loaded list
 * and a confirmation after a submit.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.HomeAppBean;

import java.util.List;
import java.util.Map;

public interface AppManagerContract {

    interface AppManagerView<E extends BasePresenter> extends BaseView<E> {
        void sucessAppData(List<HomeAppBean.DataBean> dataBeanList);

        /**
         * 应用管理提交成功
         */
        void sucessUpDate();
    }

    interface AppManagerPresenter extends BasePresenter {
        void appData();

        /**
         * Submitted values go as string key-value pairs.
         */
        void upAppData(Map<String, String> map);
    }
}
