/*
 * Shared base for the app's fragments: it inflates the layout from getLayoutId, binds views with
 * ButterKnife, and runs initView then initData once the host activity exists. The root view is
 * kept across view recreations unless isFragmentPager is true, and isLoadView tells
 * onActivityCreated whether the view was freshly inflated. Progress calls are forwarded to the
 * host BaseActivity, and navigation is skipped when the activity is gone. onDestroy drops the
 * presenter, clears tracked RxJava disposables, unregisters from EventBus and unbinds views.
 * mContext, disposables and the ButterKnife binder exist only after onCreateView has inflated the
 * view.
 */
package com.tallafen.banmacang.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.utils.ActivityCollector;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment base基类
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {

    /**
     * Set through setPresenter and nulled in onDestroy, so subclass callbacks that can arrive
     * after destruction must null-check it.
     */
    public T prsenter;
    protected Context mContext;
    private CompositeDisposable disposables;
    private Unbinder unbinder;
    protected View rootView;
    //当前碎片是否是fragment内嵌fragment， true为是、默认为否；
    protected boolean isFragmentPager = false;
    /**
     * True only when the current onCreateView call inflated a new root view; it gates initView and
     * initData so a reused view is not bound or loaded twice.
     */
    private boolean isLoadView = false;
    private ProgressDialog progressDialog;
    private AlertDialog dialogprogress = null;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Nested-pager fragments inflate a fresh view on every call. Others inflate once and reuse
        // rootView, for example after returning from the back stack, and then skip initView and
        // initData.
        if (isFragmentPager) {
            isLoadView = true;
            init(inflater, container);
        } else {
            isLoadView = false;
            if (rootView == null) {
                isLoadView = true;
                init(inflater, container);
            }
            // A reused root view may still be attached to its previous container, and adding it
            // again without removing it would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void init(LayoutInflater inflater, @Nullable ViewGroup container) {
        initRootView(inflater, container);
    }

    private void initRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        setStatusbar();
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // mContext is the host activity; showToast, setTypeFace and singleLogin read it, so they
        // only work after onCreateView.
        mContext = getActivity();
        disposables = new CompositeDisposable();

        setEventBus();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLoadView) {
            initView(rootView);
            initData();
        }
    }

    private void setEventBus() {
        if (setEventBusRegister())
            EventBus.getDefault().register(this);
    }


    private void setStatusbar() {
    }

    /**
     * Subclasses opt in to EventBus by overriding this; it must return the same value in
     * onDestroy, which uses it to decide whether to unregister.
     */
    public boolean setEventBusRegister() {
        return false;
    }

    @Override
    public void showProgress(String string) {
        // Progress is drawn by the host activity, so this requires the host to be a BaseActivity.
        if((BaseActivity) (getTargetActivity()) != null) {
            ((BaseActivity) (getTargetActivity())).showProgress(string);
        }
    }

    @Override
    public void hideProgress() {
        if((BaseActivity) (getTargetActivity()) != null) {
            ((BaseActivity) (getTargetActivity())).hideProgress();
        }
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        //Activity为null或已销毁时不跳转
        if (getActivity() != null && !getActivity().isDestroyed()) {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    @Override
    public void startActivity(Class clazz) {
        startActivity(clazz, null);
    }

    @Override
    public void startActivityForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Activity getTargetActivity() {
        return getActivity();
    }

    @Override
    public void showToast(String hint) {
        ToastUtils.showCenter(mContext, hint);
    }

    @Override
    public void showToast(int what, String api) {

    }

    @Override
    public void singleLogin() {
        // Stored credentials are cleared first, then the login screen is started, then every
        // tracked activity is finished; cleanUserData and startActivity both do nothing once the
        // host activity is destroyed.
        cleanUserData(mContext);
        startActivity(LoginActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void dispose(Disposable disposable) {
        // Tracked disposables are cleared in onDestroy, which cancels any subscriptions still
        // pending.
        disposables.add(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Removing from a CompositeDisposable also disposes the removed item.
        disposables.remove(disposable);
    }

    @Override
    public void setTypeFace(TextView text) {
        if (text == null) {
            return;
        }
        // Loads the bundled Montserrat regular font on each call; a null text view is ignored.
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.montserratregular);
        text.setTypeface(typeface);
    }

    @Override
    public void addRequestCount() {

    }

    @Override
    public void lessRequestCount() {

    }

    @Override
    public String getCityAdCode() {
        return "";
    }

    public boolean setCanTouchDimiss() {
        return false;
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void setPresenter(T presenter) {
        this.prsenter = presenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (prsenter != null) {
            prsenter = null;
        }
        if (disposables != null) {
            // clear disposes every tracked subscription but leaves the container reusable.
            disposables.clear();
        }
        if (setEventBusRegister())
            EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            // Unbinding waits until onDestroy because a reused rootView keeps its ButterKnife
            // bindings across view recreation.
            unbinder.unbind();
        }

    }

    /**
     * Resets login and profile preferences: string keys become empty and the account status keys
     * become -1. It runs only while the host activity is alive, and shows the login-again toast
     * first.
     */
    protected void cleanUserData(Context context) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            ToastUtils.showCenter(context, getString(R.string.login_again));
            SharePreferencesUtil.putString(context, "USER_TOKEN", "");
            SharePreferencesUtil.putString(context, "USER_USER_ID", "");
            SharePreferencesUtil.putString(context, "USER_ROLE", "");
            SharePreferencesUtil.putString(context, "USER_BELONG_TO", "");
            SharePreferencesUtil.putString(context, "USER_SERVICE_IMG", "");
            SharePreferencesUtil.putString(context, "USER_SERVICE_NAME", "");
            SharePreferencesUtil.putString(context, "USER_POSITION", "");
            SharePreferencesUtil.putString(context, "USER_USERNAME", "");
            SharePreferencesUtil.putString(context, "USER_HEAD_IMAGE", "");
            SharePreferencesUtil.putString(context, "USER_SEX", "");
            SharePreferencesUtil.putString(context, "USER_GROUP_TYPE", "");
            SharePreferencesUtil.putString(context, "ROLE_LIST", "");
            SharePreferencesUtil.putString(context, "USER_STORE_ROLE", "");
            SharePreferencesUtil.putString(context, "USER_STORE_ID", "");
            SharePreferencesUtil.putInt(context, "USER_PUBLIC_STATUS_KEY", -1);
            SharePreferencesUtil.putInt(context, "USER_PERSONAL_STATUS_KEY", -1);
            SharePreferencesUtil.putInt(context, "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY", -1);
            SharePreferencesUtil.putInt(context, "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY", -1);
            SharePreferencesUtil.putString(context, "USER_WX_OPENID", "");
            SharePreferencesUtil.putString(context, "USER_STORE_ROLE", "");
            SharePreferencesUtil.putString(context, "USER_STORE_ID", "");
        }
    }

}
