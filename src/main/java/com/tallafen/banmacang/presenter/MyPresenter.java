/*
 * Holds the personal page view and a MainService built from it. start is empty, so this presenter
 * starts no requests.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MyContract;

public class MyPresenter implements MyContract.MyPresenter{


    private MyContract.MyView mView;

    private MainService mainService;

    public MyPresenter(MyContract.MyView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

}
