/*
 * Declares a view and presenter pair that add no methods of their own to the base types.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface MaterialSearchContract {

    interface MaterialSearchView<E extends BasePresenter> extends BaseView<E> {
    }

    interface MaterialSearchPresenter extends BasePresenter {
    }
}
