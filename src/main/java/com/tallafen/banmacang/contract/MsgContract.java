/*
 * Pairs a presenter that loads a message center list with a view given the result as a
 * MsgCenterModel.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.MsgCenterModel;

public interface MsgContract {

    interface MsgView<E extends BasePresenter> extends BaseView<E> {
        void MsgCenterListSuccess(MsgCenterModel bean);
    }

    interface MsgPresenter extends BasePresenter {
        void getMsgCenterList();
    }
}
