/*
 * Serves the collected-materials screen: it lists collected goods, cancels a collection and
 * queries collection status. Each call goes through MainService with a view-bound
 * ComResultListener. Each success is forwarded to a matching view method, and errors fall through
 * to the listener defaults.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.CollectGoodsBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.CollectStatusBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.CollectMaterialContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class CollectMaterialPresenter implements CollectMaterialContract.MaterialCollectPresenter {

    private MainService mainService;
    private CollectMaterialContract.MaterialCollectView mView;

    public CollectMaterialPresenter(CollectMaterialContract.MaterialCollectView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }


    @Override
    public void getList(Map<String, String> pamas) {

        // The query map goes straight to collectGoodsList, so paging and filter keys come from the
        // caller.
        mainService.collectGoodsList(pamas, new ComResultListener<CollectGoodsBean>(mView) {
            @Override
            public void success(CollectGoodsBean bean) {

                mView.sucessList(bean);

            }


        });
    }

    @Override
    public void cancelCollect(CollectPostbean collectPostbean) {
        // Uses the same collectCancel service call as GoodsDetailsPresenter.cancelCollect.
        mainService.collectCancel(collectPostbean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {

                mView.sucessCancelCollect();

            }


        });
    }

    @Override
    public void collectStatus(CollectPostbean collectPostbean) {
        mainService.collectStatus(collectPostbean, new ComResultListener<CollectStatusBean>(mView) {
            @Override
            public void success(CollectStatusBean bean) {

                // Only the data part of the status reply is passed on, unwrapped from the bean.
                mView.sucessCollectStatus(bean.getData());
            }
        });
    }
}
