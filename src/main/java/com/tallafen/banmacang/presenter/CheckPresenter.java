/*
 * Drives the check screen: it fetches an ask list, submits an ask option and publishes a buy
 * request. Each goes through MainService with a ComResultListener bound to the view, and each
 * success maps to one view callback. Failures are left to the listener's own error handling, which
 * these methods do not override.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.AskListBean;
import com.tallafen.banmacang.bean.AskPostBean;
import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.PublishBuyPostBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.CheckContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class CheckPresenter implements CheckContract.CheckPresenter {

    private MainService mainService;
    private CheckContract.CheckView mView;

    public CheckPresenter(CheckContract.CheckView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void askList(Map<String, String> pamas) {

        // The query map is passed straight through, so paging or filter keys are the caller's job.
        mainService.askList(pamas, new ComResultListener<AskListBean>(mView) {
            @Override
            public void success(AskListBean bean) {

                // The whole bean is handed over without a null or data check.
                mView.sucessData(bean);

            }


        });

    }

    @Override
    public void askOption(AskPostBean postBean) {

        mainService.askOption(postBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {

                // The BaseBean content is dropped; only the fact of success is reported.
                mView.sucessAsk();

            }


        });

    }

    @Override
    public void publishBuy(PublishBuyPostBean postBean) {
        mainService.publishBuy(postBean,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {

                mView.sucessPublish();

            }


        });
    }
}
