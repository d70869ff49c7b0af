/*
 * Declares a view and presenter pair with no methods of their own beyond BaseView and
 * BasePresenter.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface AddressBookContract {

    interface AddressBookView<E extends BasePresenter> extends BaseView<E> {
    }

    interface AddressBookPresenter extends BasePresenter {
    }
}
