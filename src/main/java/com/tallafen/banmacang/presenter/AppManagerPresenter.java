/*
 * Loads the app list for the app-management screen and submits changes to it. Replies come back
 * through ComResultListener callbacks bound to the view. appData and upAppData are independent,
 * and each reaches the view only on success.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.AppManagerContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class AppManagerPresenter implements AppManagerContract.AppManagerPresenter {

    private MainService mainService;
    private AppManagerContract.AppManagerView mView;

    public AppManagerPresenter(AppManagerContract.AppManagerView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void appData() {
        // Requests the app list with argument 1; HomePresenter.homeAPP makes the same service call
        // with 0.
        mainService.homeAPP(1, new ComResultListener<HomeAppBean>(mView) {
            @Override
            public void success(HomeAppBean bean) {
                // A reply without data reaches no view method.
                if (bean.getData() != null) {
                    mView.sucessAppData(bean.getData());
                }
            }
        });

    }

    @Override
    public void upAppData(Map<String, String> map) {

        // The map is forwarded as given; the reply body is ignored and only success is signalled.
        mainService.appAppManager(map, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                mView.sucessUpDate();
            }
        });

    }
}
