/*
 * Lists collected projects, cancels a collection and queries collection status, relaying each
 * successful MainService response to the view. Unlike the detail presenter, it passes the list
 * response as a whole bean and forwards the status data without a null check, so the view must
 * cope with whatever the service returns.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.CollectProjectBean;
import com.tallafen.banmacang.bean.CollectStatusBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ProjectContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class ProjectPresenter implements ProjectContract.ProjectPresenter {
    private ProjectContract.ProjectView mView;
    private MainService mainService;

    public ProjectPresenter(ProjectContract.ProjectView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getList(Map<String, String> params) {
        mainService.collectProjectList(params, new ComResultListener<CollectProjectBean>(mView) {
            @Override
            public void success(CollectProjectBean collectProjectBean) {
                // The full CollectProjectBean is passed, leaving the view to read its data.
                mView.sucessList(collectProjectBean);
            }
        });
    }

    @Override
    public void cancelCollect(CollectPostbean collectPostbean) {
        mainService.collectCancel(collectPostbean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.sucessCancelCollect();
            }
        });
    }

    @Override
    public void collectStatus(CollectPostbean collectPostbean) {
        mainService.collectStatus(collectPostbean, new ComResultListener<CollectStatusBean>(mView) {
            @Override
            public void success(CollectStatusBean collectStatusBean) {
                // getData() is forwarded as is, so a null status reaches sucessCollectStatus
                // unchanged.
                mView.sucessCollectStatus(collectStatusBean.getData());
            }
        });
    }
}
