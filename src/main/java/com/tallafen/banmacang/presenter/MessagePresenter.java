/*
 * Keeps the message view and a MainService built from it. start is empty and the class defines no
 * request methods of its own, so it starts no network calls.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MessageContract;

public class MessagePresenter implements MessageContract.MessagePresenter{

    private MessageContract.MessageView mView;
    
    private MainService mainService;
    

    public MessagePresenter(MessageContract.MessageView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    
    }
}
