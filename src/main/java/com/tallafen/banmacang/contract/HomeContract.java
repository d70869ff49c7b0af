/*
 * Pairs a presenter of eight requests with a view of eight result callbacks: banner, app entries
 * and data list loads, a role switch, two wallet activations, and a two-step rank alert that
 * fetches its show state and then its list. The role switch returns a whole UserDataModel, like
 * the login callbacks.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.AuthStatusBean;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.bean.HomeBanerBean;
import com.tallafen.banmacang.bean.HomeDataBean;
import com.tallafen.banmacang.bean.RankAlertListBean;
import com.tallafen.banmacang.bean.RankAlertShowBean;
import com.tallafen.banmacang.bean.UserDataModel;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    interface HomeView<E extends BasePresenter> extends BaseView<E> {
        void sucessBanner(HomeBanerBean.DataBean banenrdata);

        void sucessApp(List<HomeAppBean.DataBean> list);

        void sucessData(List<HomeDataBean.DataBean> dataList);

        /**
         * 切换角色成功
         */
        void userLoginSuccess(UserDataModel dataBean);

        void publicWalletActivate(AuthStatusBean bean);

        void personalWalletActivate(AuthStatusBean bean);

        void rankAlertShowSuccess(RankAlertShowBean bean);

        void rankAlertDataList(RankAlertListBean bean);
    }

    interface HomePresenter extends BasePresenter {
        void homeBanner();

        void homeData(int type);

        void homeAPP();

        /**
         * The switch data goes as string pairs; success brings back a whole UserDataModel through
         * userLoginSuccess.
         */
        void changeRole(Map<String, String> params);

        void putPublicWalletActivate();

        void putPersonalWalletActivate();

        void getRankAlertShow();

        void getRankAlertDataList();
    }
}
