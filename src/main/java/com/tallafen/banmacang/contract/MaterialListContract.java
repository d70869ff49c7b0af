/*
 * Pairs a presenter that loads a material list and a category list with a view given the items and
 * a list of tab labels.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.MaterialListBean;

import java.util.List;
import java.util.Map;

public interface MaterialListContract {

    interface MaterialListView<E extends BasePresenter> extends BaseView<E> {
        void sucessListData(List<MaterialListBean.DataBean> list);

        void sucessTab(List<String> list);
    }

    interface MaterialListPresenter extends BasePresenter {
        void materialList(Map<String, String> map);

        /**
         * Parameters go in as string pairs.
         */
        void cateList(Map<String, String> map);
    }
}
