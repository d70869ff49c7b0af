/*
 * getList loads a CollectProjectBean from a string map, while cancelCollect and collectStatus both
 * take a CollectPostbean. The view gets the whole bean, a bare cancel signal, or a boolean
 * parameter named isOnline.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.CollectProjectBean;

import java.util.Map;

public interface ProjectContract {
    interface ProjectView<E extends BasePresenter> extends BaseView<E> {

        void sucessList(CollectProjectBean bean);

        void sucessCancelCollect();

        void sucessCollectStatus(boolean isOnline);
    }

    interface ProjectPresenter extends BasePresenter {

        void getList(Map<String, String> map);

        void cancelCollect(CollectPostbean collectPostbean);

        void collectStatus(CollectPostbean collectPostbean);
    }
}
