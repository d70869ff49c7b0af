/*
 * Pairs a paged, searchable customer list with a view that gets each page as
 * CustomerListModel.DataBean plus a flag saying whether it is a further page.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.CustomerListModel;

public interface CustomerManagementContract {

    interface CustomerManagementView<E extends BasePresenter> extends BaseView<E> {
        /**
         * isLoadmore为true时是加载下一页
         */
        void customerManagementDataSuccess(CustomerListModel.DataBean dataBean, boolean isLoadmore);
    }

    interface CustomerManagementPresenter extends BasePresenter {
        /**
         * Setting the search text and stepping the page are separate calls from the fetch itself.
         */
        void addSearchStr(String str);

        void addPageStr();

        /**
         * isPage为false时从第一页重新请求
         */
        void getCustomerManagementData(boolean isPage);
    }
}
