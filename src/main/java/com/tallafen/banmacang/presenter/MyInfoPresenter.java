/*
 * Posts the user's profile fields, which the caller supplies as a map, through MainService. On
 * success it hands only the returned user image value to the view.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.MyInfoSuccessBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MyInfoContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class MyInfoPresenter implements MyInfoContract.MyInfoPresenter{

    private MyInfoContract.MyInfoView mView;
    
    private MainService mainService;
    

    public MyInfoPresenter(MyInfoContract.MyInfoView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postMyInfo(Map<String, String> infoMap) {

        mainService.postPersonInfo(infoMap, new ComResultListener<MyInfoSuccessBean>(mView) {
            @Override
            public void success(MyInfoSuccessBean t) {
                // Only t is null-checked. getData must be non-null on success because getUser_img
                // is read from it directly.
                if (t != null){
                    mView.myInfoSuccess(t.getData().getUser_img());
                }
            }
        });

    }
}
