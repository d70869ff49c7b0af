/*
 * Fetches the message center list through MainService and passes a non-null result to the view.
 * start does nothing, so the view has to call getMsgCenterList itself.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.MsgCenterModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MsgContract;
import com.tallafen.banmacang.netService.ComResultListener;

public class MsgPresenter implements MsgContract.MsgPresenter{

    private MsgContract.MsgView mView;
    
    private MainService mainService;
    

    public MsgPresenter(MsgContract.MsgView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getMsgCenterList() {
        mainService.getMessageCenter(new ComResultListener<MsgCenterModel>(mView) {
            @Override
            public void success(MsgCenterModel t) {
                // A null model is dropped, and MsgCenterListSuccess is not called.
                if (t != null){
                    mView.MsgCenterListSuccess(t);
                }
            }
        });
    }
}
