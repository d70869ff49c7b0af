/*
 * Loads project lists and sort options for a project shop screen, and submits a one-click material
 * request, forwarding each successful response to the view. Every request goes through a
 * MainService built around the same view that each ComResultListener also receives, so results
 * come back through the listener's success callback rather than as return values. The sort request
 * body is created on the first getSortData call and reused afterwards.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.MaterProjUsePostBean;
import com.tallafen.banmacang.bean.ProjSortPostBean;
import com.tallafen.banmacang.bean.ProjectBean;
import com.tallafen.banmacang.bean.ThirdSortBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ProgectShopContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProgectShopPresenter implements ProgectShopContract.ProgectShopPresenter {
    private ProgectShopContract.ProgectShopView mView;
    private MainService mainService;
    private ProjSortPostBean projSortPostBean;
    /**
     * Filled only once, when the sort body is first built, and from then on it holds the two keys
     * "style" and "color".
     */
    private List<String> listParams=new ArrayList<>();

    public ProgectShopPresenter(ProgectShopContract.ProgectShopView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void getProjectList( Map<String,String> params) {
        mainService.projectList(params, new ComResultListener<ProjectBean>(mView) {
            @Override
            public void success(ProjectBean projectBean) {
                // A response with null data is dropped, so sucessData is never called with null.
                if (projectBean.getData()!=null){
                    mView.sucessData(projectBean.getData());
                }
            }
        });
    }
    /**
     * 获取排序数据/
     * **/
    @Override
    public void getSortData() {
        // The null check makes the two adds run only on the first call; without it, each call
        // would append "style" and "color" again to the same list.
        if(projSortPostBean==null){
            listParams.add("style");
            listParams.add("color");
            projSortPostBean=new ProjSortPostBean(listParams);
        }
        mainService.projectSort(projSortPostBean, new ComResultListener<ThirdSortBean>(mView) {
            @Override
            public void success(ThirdSortBean thirdSortBean) {
                if (thirdSortBean.getData()!=null){
                    mView.sucessSortData(thirdSortBean.getData());
                }
            }

            // This sort request returns false from isLoading, while the other requests in this
            // class keep the listener's own setting.
            @Override
            public boolean isLoading() {
                return false;
            }
        });
    }

    @Override
    public void start() {

    }
    /***
     *  一键配材料
     * **/
    @Override
    public void projUse(MaterProjUsePostBean postBean) {
        mainService.materProjUse(postBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.sucessProjUse();
            }
        });
    }
}
