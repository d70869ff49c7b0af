/*
 * Declares a view and presenter pair with no methods beyond BaseView and BasePresenter.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface MyCollectContract {

    interface MyCollectView<E extends BasePresenter> extends BaseView<E> {
    }

    interface MyCollectPresenter extends BasePresenter {
    }
}
