/*
 * Declares a view and presenter pair that add nothing to BaseView and BasePresenter.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface MessageContract {

    interface MessageView<E extends BasePresenter> extends BaseView<E> {
    }

    interface MessagePresenter extends BasePresenter {
    }
}
