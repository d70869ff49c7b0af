/*
 * Presenter for the about-us screen that keeps its view and a MainService built from that view;
 * its start hook does nothing.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.AboutUsContract;

public class AboutUsPresenter implements AboutUsContract.AboutUsPresenter {

    private MainService mainService;
    private AboutUsContract.AboutUsView mView;

    public AboutUsPresenter(AboutUsContract.AboutUsView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }
    
    
}
