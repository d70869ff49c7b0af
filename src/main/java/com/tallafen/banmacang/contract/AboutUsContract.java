/*
 * Declares a view and presenter pair that add no methods to BaseView and BasePresenter.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface AboutUsContract {

    interface AboutUsView<E extends BasePresenter> extends BaseView<E> {
    }

    interface AboutUsPresenter extends BasePresenter {
    }
}
