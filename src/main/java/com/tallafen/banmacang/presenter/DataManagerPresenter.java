/*
 * Loads and submits the statistics for the data-management screen, choosing the endpoint by role.
 * Role 0 uses the general data endpoints and any other role uses the BJ statistics ones. Loaded
 * data goes to sucessData. A successful submit shows a toast, posts the string "DATA_MANAGER_UP"
 * on the default EventBus and closes the activity.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.HomeDataListBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.DataManagerContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DataManagerPresenter implements DataManagerContract.DataManagerPresenter {

    private MainService mainService;
    private DataManagerContract.DataManagerView mView;

    public DataManagerPresenter(DataManagerContract.DataManagerView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void homeData(int role) {

        // Both branches pass bean.getData() to the same view method, so the view cannot tell which
        // endpoint answered.
        if (role == 0) {
            mainService.homeDataList(new ComResultListener<HomeDataListBean>(mView) {
                @Override
                public void success(HomeDataListBean bean) {
                    mView.sucessData(bean.getData());
                }
            });
        } else {//请求BJ统计数据
            mainService.getStatisticsBJManagerData(new ComResultListener<HomeDataListBean>(mView) {
                @Override
                public void success(HomeDataListBean bean) {
                    mView.sucessData(bean.getData());
                }
            });
        }
    }

    @Override
    public void upDataManager(int role, Map<String, String> map) {
        if (role == 0) {
            mainService.upDataManager(map, new ComResultListener<BaseBean>(mView) {
                @Override
                public void success(BaseBean bean) {
                    mView.showToast("提交成功");
                    // Subscribers match on this exact string, so it must stay in step with whoever
                    // listens for it. It is posted before the activity is finished.
                    EventBus.getDefault().post("DATA_MANAGER_UP");
                    mView.getTargetActivity().finish();
                }
            });
        } else {
            // Success handling matches the role 0 branch; only the endpoint differs.
            mainService.putStatisticsBJManagerData(map, new ComResultListener<BaseBean>(mView) {
                @Override
                public void success(BaseBean bean) {
                    mView.showToast("提交成功");
                    EventBus.getDefault().post("DATA_MANAGER_UP");
                    mView.getTargetActivity().finish();
                }
            });
        }


    }
}
