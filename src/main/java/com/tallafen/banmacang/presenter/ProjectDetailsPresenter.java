/*
 * Fetches a project's details and its image list, and adds the project to or removes it from the
 * collection, each through MainService. Every call is independent: the presenter keeps no state
 * beyond the view and the service, and each result reaches the view only from the
 * ComResultListener's success method. Detail and image results are forwarded only when their data
 * is non-null, while both collection calls notify the view on any success without inspecting the
 * returned BaseBean.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.ProjectDetailsBean;
import com.tallafen.banmacang.bean.ProjectDetailsImgBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ProjectDetailsContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class ProjectDetailsPresenter implements ProjectDetailsContract.ProjectDetailsPresenter {
    private ProjectDetailsContract.ProjectDetailsView mView;
    private MainService mainService;

    public ProjectDetailsPresenter(ProjectDetailsContract.ProjectDetailsView view) {
        mView=view;
        // The same view is handed to MainService and to every listener below.
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getData(Map<String, String> params) {
        mainService.projectDetails(params, new ComResultListener<ProjectDetailsBean>(mView) {
            @Override
            public void success(ProjectDetailsBean projectDetailsBean) {
                // Null data means no call to sucessData, so the view never receives a null detail
                // payload.
                if (projectDetailsBean.getData()!=null){
                    mView.sucessData(projectDetailsBean.getData());
                }
            }
        });
    }

    @Override
    public void getImgList(Map<String, String> params) {
        mainService.projectImgList(params, new ComResultListener<ProjectDetailsImgBean>(mView) {
            @Override
            public void success(ProjectDetailsImgBean projectDetailsImgBean) {
                // Same rule for images: sucessImgList is skipped when getData() returns null.
                if (projectDetailsImgBean.getData()!=null){
                    mView.sucessImgList(projectDetailsImgBean.getData());
                }
            }
        });
    }

    //收藏产品
    @Override
    public void collectProject(CollectPostbean collectPostbean) {
        mainService.addCollectProject(collectPostbean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.sucessCollect();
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
}
