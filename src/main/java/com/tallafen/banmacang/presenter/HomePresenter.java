/*
 * Feeds the home screen: banner, summary figures, app shortcuts, role switching, wallet activation
 * and the rank alert. Each method issues one MainService request with a ComResultListener bound to
 * the view and forwards the reply to a matching view callback. homeData chooses between the
 * general and BJ statistics endpoints by type. The two wallet methods differ only in wallet_type
 * and in the callback they call. The wallet and rank-alert requests override isToast to false.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.AuthStatusBean;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.bean.HomeBanerBean;
import com.tallafen.banmacang.bean.HomeDataBean;
import com.tallafen.banmacang.bean.RankAlertListBean;
import com.tallafen.banmacang.bean.RankAlertShowBean;
import com.tallafen.banmacang.bean.UserDataModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.HomeContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter implements HomeContract.HomePresenter {

    private MainService mainService;
    private HomeContract.HomeView mView;

    public HomePresenter(HomeContract.HomeView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void homeBanner() {
        mainService.homeBanner(new ComResultListener<HomeBanerBean>(mView) {
            @Override
            public void success(HomeBanerBean bean) {
                // The banner is pushed only when data is present.
                if (bean.getData() != null) {
                    mView.sucessBanner(bean.getData());
                }
            }
        });
    }

    @Override
    public void homeData(int type) {
        // Type 0 loads the general home figures and any other value loads the BJ statistics; both
        // replies go to sucessData.
        if (type == 0) {
            mainService.homeData(new ComResultListener<HomeDataBean>(mView) {
                @Override
                public void success(HomeDataBean bean) {
                    // Here the bean itself is null-checked, not its data, so a null data field
                    // still reaches the view.
                    if (bean != null) {
                        mView.sucessData(bean.getData());
                    }
                }
            });
        } else {//请求BJ统计数据
            mainService.getStatisticsBJData(new ComResultListener<HomeDataBean>(mView) {
                @Override
                public void success(HomeDataBean bean) {
                    if (bean != null) {
                        mView.sucessData(bean.getData());
                    }
                }
            });
        }
    }

    @Override
    public void homeAPP() {
        // Passes 0 to homeAPP, where AppManagerPresenter.appData passes 1 to the same service
        // method.
        mainService.homeAPP(0, new ComResultListener<HomeAppBean>(mView) {
            @Override
            public void success(HomeAppBean bean) {
                if (bean.getData() != null) {
                    mView.sucessApp(bean.getData());
                }
            }
        });
    }


    @Override
    public void changeRole(Map<String, String> params) {

        // The switched role comes back as a full UserDataModel and goes to userLoginSuccess, the
        // callback name LoginPresenter also uses.
        mainService.changeRole(params, new ComResultListener<UserDataModel>(mView) {
            @Override
            public void success(UserDataModel bean) {
                mView.userLoginSuccess(bean);
            }
        });

    }

    @Override
    public void putPublicWalletActivate() {
        // The map is Object-valued so it can hold the int wallet_type; public activation uses 1
        // and personal activation uses 2.
        Map<String, Object> params = new HashMap<>();
        params.put("wallet_type", 1);
        mainService.putWalletActivate(params, new ComResultListener<AuthStatusBean>(mView) {
            @Override
            public void success(AuthStatusBean authStatusBean) {
                // The reply is forwarded whole, leaving the view to read the activation status.
                mView.publicWalletActivate(authStatusBean);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });
    }

    @Override
    public void putPersonalWalletActivate() {
        Map<String, Object> params = new HashMap<>();
        params.put("wallet_type", 2);
        // Same request as putPublicWalletActivate apart from wallet_type 2 and the view callback.
        mainService.putWalletActivate(params, new ComResultListener<AuthStatusBean>(mView) {
            @Override
            public void success(AuthStatusBean authStatusBean) {
                mView.personalWalletActivate(authStatusBean);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });
    }


    @Override
    public void getRankAlertShow() {
        mainService.getRankAlertShow(new ComResultListener<RankAlertShowBean>(mView) {
            @Override
            public void success(RankAlertShowBean bean) {
                // The bean is forwarded without checks.
                mView.rankAlertShowSuccess(bean);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });
    }

    @Override
    public void getRankAlertDataList() {
        // This is fetched separately from getRankAlertShow, and each reply goes to its own view
        // callback.
        mainService.getRankAlertDataList(new ComResultListener<RankAlertListBean>(mView) {
            @Override
            public void success(RankAlertListBean bean) {
                mView.rankAlertDataList(bean);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });
    }
}
