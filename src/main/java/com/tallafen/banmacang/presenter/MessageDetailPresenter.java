/*
 * Serves the message detail screen. It loads order messages page by page and system messages, and
 * posts a status update for a single message. On success, that update hands the view back the list
 * position it was given. Each request goes through its own ComResultListener bound to the view.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.MsgDetailsModel;
import com.tallafen.banmacang.bean.OrderMsgBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MessageDetailContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailPresenter implements MessageDetailContract.MessageDetailPresenter {

    private MessageDetailContract.MessageDetailView mView;
    
    private MainService mainService;
    

    public MessageDetailPresenter(MessageDetailContract.MessageDetailView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    
    }

    @Override
    public void getOrderMessageData(int pageNum) {

        // Paging uses a fixed page size of 10, both sent as strings. For example, pageNum 3 sends
        // page=3 and pagesize=10.
        Map<String,String> infoMap = new HashMap<>();
        infoMap.put("page",String.valueOf(pageNum));
        infoMap.put("pagesize","10");

        mainService.getMessageOrder(infoMap, new ComResultListener<OrderMsgBean>(mView) {
            @Override
            public void success(OrderMsgBean t) {
                // A null result is dropped, and the view is not called.
                if (t != null){
                    mView.messageSuccess(t);
                }
            }
        });
        
    }

    @Override
    public void getSystemMessageData() {
        mainService.getMessageSystem(new ComResultListener<MsgDetailsModel>(mView) {
            @Override
            public void success(MsgDetailsModel t) {
                // Same null rule as the order messages: sysMsgSucess is only called with a result.
                if (t != null){
                    mView.sysMsgSucess(t);
                }
            }
        });
    }

    @Override
    public void upDateMessageStatus(String messageId, final int position,String messageType) {
        Map<String,String>map = new HashMap<>();
        map.put("message_id",messageId);
        map.put("message_type",messageType);
        mainService.postMessageUpdate(map, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.upDateMessageStatus(position);
            }
        });

    }
}
