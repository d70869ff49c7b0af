/*
 * Defines a view and presenter pair for adding records. The presenter posts an address-book entry,
 * a customer given as six strings, or a head image file path. The view declares the two success
 * callbacks customerAddSuccess and addressBookAddSuccess.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface PeopleAddContract {
    interface PeopleAddView<E extends BasePresenter> extends BaseView<E> {
        /**
         * 添加客户成功
         */
        void customerAddSuccess();

        void addressBookAddSuccess();
    }

    interface PeopleAddPresenter extends BasePresenter {
        /**
         * 添加联系人或责任人
         */
        void postAddressBookAdd(String name, String uuId, String telephone);

        /**
         * 添加客户
         */
        void postCustomerAdd(String contactor, String customName, String customNo, String customStart, String customEnd, String customState);

        /**
         * 上传头像
         */
        void postHeadImage(String path);


    }

}
