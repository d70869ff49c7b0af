/*
 * Pairs a version-and-permission request with a view that can be told of a new version, shown an
 * update dialog, and given the permission data.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.PermissionBean;

public interface MainContract {

    interface MainView<E extends BasePresenter> extends BaseView<E> {
        /**
         * 服务端有新版本
         */
        void checkSelfUpData(String downloadUrl, String message, int forcedUpdate);

        /**
         * Takes the same three values as checkSelfUpData.
         */
        void showAppUpDataDialog(String downloadUrl, String message, int forcedUpdate);

        void sucessPermissionData(PermissionBean permissionBean);
    }

    interface MainPresenter extends BasePresenter {
        void allPermission(String versionCode);
    }
}
