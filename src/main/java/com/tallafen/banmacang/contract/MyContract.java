/*
 * Declares a view and presenter pair that add nothing to the base types.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface MyContract {

    interface MyView<E extends BasePresenter> extends BaseView<E> {
    }

    interface MyPresenter extends BasePresenter {
    }
}
