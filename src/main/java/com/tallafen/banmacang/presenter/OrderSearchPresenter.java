/*
 * Holds the order search view and a MainService built from it. start is empty and the class
 * declares no request methods, so it starts no calls.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.OrderSearchContract;

public class OrderSearchPresenter implements OrderSearchContract.OrderSearchPresenter{

    private OrderSearchContract.OrderSearchView mView;

    private MainService mainService;
    

    public OrderSearchPresenter(OrderSearchContract.OrderSearchView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    
    }
}
