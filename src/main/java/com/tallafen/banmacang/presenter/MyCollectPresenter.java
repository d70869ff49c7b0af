/*
 * Holds the collection view and a MainService built from it. start is empty and no request methods
 * are declared, so this presenter starts no calls.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MyCollectContract;

public class MyCollectPresenter implements MyCollectContract.MyCollectPresenter{

    private MyCollectContract.MyCollectView mView;
    
    private MainService mainService;
    

    public MyCollectPresenter(MyCollectContract.MyCollectView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    
    }
}
