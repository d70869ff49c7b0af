/*
 * Pairs a presenter that loads paged order messages and system messages and marks one message with
 * a view told of each result.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.MsgDetailsModel;
import com.tallafen.banmacang.bean.OrderMsgBean;

public interface MessageDetailContract {

    interface MessageDetailView<E extends BasePresenter> extends BaseView<E> {
        void messageSuccess(OrderMsgBean bean);

        void sysMsgSucess(MsgDetailsModel bean);

        void upDateMessageStatus(int position);
    }

    interface MessageDetailPresenter extends BasePresenter {
        void getOrderMessageData(int pageNum);

        void getSystemMessageData();

        /**
         * position travels with the request and comes back in the view's upDateMessageStatus.
         */
        void upDateMessageStatus(String messageId, int position, String messageType);
    }
}
