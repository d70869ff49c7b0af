/*
 * Declares an empty view and presenter pair that only inherit from the base interfaces and add no
 * members.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface SearchManagerContract {
    interface SearchManagerView<E extends BasePresenter> extends BaseView<E> {

    }

    interface SearchManagerPresenter extends BasePresenter {

    }
}
