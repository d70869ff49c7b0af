/*
 * Screen-side operations shared by activities and fragments: progress, navigation, toasts, forced
 * re-login, RxJava disposable tracking, fonts, request counting, city code and closing.
 * BaseFragment implements them all, some as empty methods.
 */
package com.tallafen.banmacang.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

public interface Viewable {

    void showProgress(String string);

    void hideProgress();

    void startActivity(Class clazz);

    void startActivity(Class clazz, Bundle bundle);

    void startActivityForResult(Class clazz, int requestCode);

    Activity getTargetActivity();

    void showToast(String hint);

    void showToast(int what, String hint);

    void singleLogin();

    void dispose(Disposable disposable);

    void addDisposable(Disposable disposable);

    void setTypeFace(TextView text);

    void addRequestCount();

    void lessRequestCount();

    String getCityAdCode();

    void closeActivity();

}
