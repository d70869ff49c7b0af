/*
 * Base screen whose onCreate runs a fixed setup order. It adds the screen to ActivityCollector
 * and, if asked, registers it with EventBus. It then sets the layout from an id or from a built
 * view, styles the status bar, binds ButterKnife views, and creates the disposable container and
 * the AvoidOnResult helper. Only after that does it call initView, initData and initListener, and
 * onDestroy undoes these steps. It also implements the shared view callbacks: a counted progress
 * dialog, toasts, navigation helpers, hiding the keyboard on outside taps, and saving or clearing
 * login data in shared preferences. Image picker results come through onActivityResult and go to
 * the registered PhotoResultCallback.
 */
package com.tallafen.banmacang.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.bean.UserDataModel;
import com.tallafen.banmacang.utils.ActivityCollector;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.utils.avoidonresult.AvoidOnResult;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView<T> {

    private static final int COMPRESS_REQUEST_CODE = 2048;
    private static final int REQUEST_CODE = 1024;

    //Presenter
    protected T presenter;

    //Butter Knife  插件
    private Unbinder unbinder;

    //上下文
    protected Context mContext;

    //RxJava Dispoable管理者
    private CompositeDisposable disposables;

    //状态栏
    private ImmersionBar mImmersionBar;

    //加载进度条
    private ProgressDialog progressDialog;

    //被选中的资源文件
    private List<LocalMedia> selectList = new ArrayList<>();

    //回调
    public PhotoResultCallback photoResultCallback;

    //进度弹窗
    private AlertDialog dialogprogress = null;


    /**
     * Number of showProgress calls that no hideProgress has matched yet. The progress dialog
     * closes only when this drops back to zero.
     */
    private int requestCount = 0;

    /**
     * Sets the receiver for image picker results. It must be set before a successful pick reaches
     * onActivityResult, which calls it directly.
     */
    public void photoResultCallBack(PhotoResultCallback photoResultCallback) {
        this.photoResultCallback = photoResultCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first so that finishAll in logout and singleLogin also closes this screen.
        // onDestroy removes it again.
        ActivityCollector.addActivity(this);
        mContext = this;
        // Registers only when the subclass overrides setEventBusRegister to return true.
        setEventBus();
        // With the default true, the layout comes from getLayoutId. With false, it comes from
        // getLayoutView, which the subclass must then override, because the default returns null.
        if (getInitLayoutId()) {
            setContentView(getLayoutId());
        } else {
            setContentView(getLayoutView());
        }
        setStatusBar();
        baseTitleView();
        // Binding must come after setContentView, because ButterKnife looks up views in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);
        // Created before the subclass hooks so that initView and initData can already call
        // addDisposable.
        disposables = new CompositeDisposable();
        // Screens use the avoidOnResult field directly, so it must exist before they run.
        getAvoidOnResult();
        // The subclass hooks run last, once the layout, bound views, disposables and AvoidOnResult
        // are all ready.
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化页面样式
     *
     * @return Boolean
     */
    public Boolean getInitLayoutId() {
        return true;
    }

    /**
     * 设置是否注册EventBus
     *
     * @return
     */
    public boolean setEventBusRegister() {
        // Return true only in a subclass that has EventBus subscriber methods, because EventBus
        // rejects registering a class that has none.
        return false;
    }

    private void setEventBus() {
        if (setEventBusRegister()) {
            EventBus.getDefault().register(this);
        }
    }

    public AvoidOnResult avoidOnResult;

    /**
     * 获取AvoidOnResult实例，首次调用时创建
     *
     * @return AvoidOnResult
     */
    public AvoidOnResult getAvoidOnResult() {
        // Created on the first call and kept, so later calls return the same instance.
        if (avoidOnResult == null) avoidOnResult = new AvoidOnResult(this);
        return avoidOnResult;
    }

    public void initListener() {

    }

    /**
     * 页面销毁时释放资源
     */
    @Override
    protected void onDestroy() {
        // The isRegistered check means unregister is called only when registration actually
        // happened.
        if (setEventBusRegister() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        // Closes an open progress dialog so it does not outlive this screen's window.
        if (dialogprogress != null && dialogprogress.isShowing()) {
            dialogprogress.dismiss();
        }
        if (disposables != null) {
            // Cancels every tracked RxJava subscription so its callbacks no longer reach the
            // destroyed screen.
            disposables.dispose();
            disposables.clear();
        }
        if (presenter != null) {
            presenter = null;
        }
        // Removed before super.onDestroy, matching addActivity at the start of onCreate.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 子类实现返回当前页面的真实样式 如 return R.layout.activity_context;
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 设置标题栏
     */
    protected void baseTitleView() {

    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBar() {
        // Applied only on API 19 and above; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarColor(R.color.cl_000000);
            // A transparent bar with zero alpha lets content draw behind it, and dark font keeps
            // the icons readable on a light background. None of these settings take effect until
            // init is called.
            mImmersionBar.transparentStatusBar();

            mImmersionBar.statusBarAlpha(0.0f);
            // Lets ImmersionBar adjust the layout when the soft keyboard opens.
            mImmersionBar.keyboardEnable(true);
            mImmersionBar.statusBarDarkFont(true);
            mImmersionBar.init();
        }
    }

    /**
     * 子类实现该方法初始化页面参数
     */
    public abstract void initView();

    /**
     * 子类实现该方法ctrl 请求数据或是初始化数据
     */
    public abstract void initData();

    /**
     * 是否可以点击取消进度弹窗
     *
     * @return boolean
     */
    public boolean setCanTouchDimiss() {
        // With the default false, the back key cannot cancel the progress dialog.
        return false;
    }

    /**
     * 显示数据加载中状态
     */
    @Override
    public void showProgress(String msg) {
        // Every call counts up, even while the dialog is already showing, so each call needs a
        // matching hideProgress. The msg argument is not displayed.
        addRequestCount();
        // A dialog that is already showing is reused; otherwise a new blank AlertDialog is built.
        if (dialogprogress != null && dialogprogress.isShowing()) {
            dialogprogress.show();
        } else {
            dialogprogress = new AlertDialog.Builder(mContext).create();
            // The window content is replaced with R.layout.progress only after show, because
            // AlertDialog installs its own views when it is first shown.
            dialogprogress.show();
            dialogprogress.setCancelable(setCanTouchDimiss());
            Window window = dialogprogress.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            // The transparent background and zero dim make only the progress layout visible,
            // without darkening the screen behind it.
            window.setDimAmount(0f);
            window.setContentView(R.layout.progress);
            if (dialogprogress == null || window == null) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // The dialog window spans the full width, wraps its height and sits centered.
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 数据加载中状态end
     */
    @Override
    public void hideProgress() {
        // Counts down first, and the dialog closes only when the count reaches exactly zero.
        // Example: two showProgress calls make the count 2; the first hideProgress leaves 1 and
        // the dialog stays; the second makes 0 and closes it.
        lessRequestCount();
        if (dialogprogress != null && requestCount == 0) dialogprogress.dismiss();
        // An extra hideProgress can push the count below zero. It is reset so the next
        // showProgress starts again from 1.
        if (requestCount < 0) {
            requestCount = 0;
        }
    }

    @Override
    public void addRequestCount() {
        requestCount++;
    }

    @Override
    public void lessRequestCount() {
        requestCount--;
    }

    @Override
    public void startActivity(Class cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // With null extras, the intent is sent without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Shows a notice, clears the stored session, starts the login screen, then finishes the
     * screens held by ActivityCollector.
     */
    public void logout() {
        ToastUtils.showCenter(mContext, "您的账户已注销");
        cleanUserData(mContext);
        startActivity(LoginActivity.class);
        ActivityCollector.finishAll();
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showCenter(mContext, msg);
    }

    @Override
    public void showToast(int code, String msg) {
        if (code == 0) {
            ToastUtils.showLongCenter(mContext, msg);
        } else {
            ToastUtils.showLongCenter(mContext, msg);
        }
    }

    @Override
    public void singleLogin() {
        // Same sequence as logout, but with the login_again message.
        ToastUtils.showCenter(mContext, getString(R.string.login_again));
        cleanUserData(mContext);
        startActivity(LoginActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back finishes this screen directly, and the key is then still passed on to the
                // default handling.
                finish();
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏键盘
     *
     * @param ev 按下事件
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, so it runs once per touch. The event is always passed on to
        // the views afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {hideKeyboard(v.getWindowToken());}
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘,
     * 因为 当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can lead to hiding; any other focus keeps the keyboard as it is.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            //得到输入框在窗口中上下左右的位置
            v.getLocationInWindow(l);
            // Bounds are in window coordinates, and a tap outside them returns true. Example: an
            // EditText at (40, 200) sized 300×60 spans x 40..340 and y 200..260, so a tap at (50,
            // 300) is below it and hides the keyboard. The comparisons are strict, so a tap
            // exactly on an edge counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            //判断点击的点是否在EditText上面
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param token 当前焦点View的窗口token
     */
    public void hideKeyboard(IBinder token) {
        // A null token, for example when no view has focus, does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     *
     * @param view 被关注的VIew对象
     */
    public void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public String getCityAdCode() {
        // By default returns an empty string; subclasses override it to supply a code.
        return "";
    }

    @Override
    public void dispose(Disposable disposable) {
        // CompositeDisposable.remove also disposes the item, so this cancels the subscription as
        // well as untracking it.
        disposables.remove(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Kept until dispose removes it or onDestroy disposes all of them.
        disposables.add(disposable);
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }

    /**
     * Resets each key that saveUserData writes: strings become empty and the four account status
     * ints become -1.
     */
    protected void cleanUserData(Context context) {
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
        SharePreferencesUtil.putString(context, "USER_STORE_ROLE", "");
        SharePreferencesUtil.putString(context, "USER_STORE_ID", "");
        //微信openid保存
        SharePreferencesUtil.putString(context, "USER_WX_OPENID", "");
        //用户中心Id,用于微信绑定时判断是否绑定过账号
        SharePreferencesUtil.putString(context, "USER_BJ_USER_ID", "");
        SharePreferencesUtil.putString(context, "IM_USER_ID_KEY", "");
        SharePreferencesUtil.putString(context, "IM_USER_SIG_KEY", "");
    }

    /**
     * Writes the same keys that cleanUserData resets. userDataModel, getData() and getBj_info()
     * must all be non-null, because every value is read through them.
     */
    public void saveUserData(Context context, UserDataModel userDataModel) {
        SharePreferencesUtil.putString(context, "USER_TOKEN", userDataModel.getData().getToken());
        SharePreferencesUtil.putString(context, "USER_USER_ID", userDataModel.getData().getUser_id());
        SharePreferencesUtil.putString(context, "USER_ROLE", userDataModel.getData().getRole());
        SharePreferencesUtil.putString(context, "USER_BELONG_TO", userDataModel.getData().getBelong_to());
        SharePreferencesUtil.putString(context, "USER_SERVICE_IMG", userDataModel.getData().getGroup_img());
        SharePreferencesUtil.putString(context, "USER_SERVICE_NAME", userDataModel.getData().getService_name());
        SharePreferencesUtil.putString(context, "USER_POSITION", userDataModel.getData().getUser_position());
        SharePreferencesUtil.putString(context, "USER_USERNAME", userDataModel.getData().getUsername());
        SharePreferencesUtil.putString(context, "USER_HEAD_IMAGE", userDataModel.getData().getDesc_img());
        SharePreferencesUtil.putString(context, "USER_SEX", userDataModel.getData().getGender());
        SharePreferencesUtil.putString(context, "USER_GROUP_TYPE", userDataModel.getData().getGroup_type());
        SharePreferencesUtil.putInt(context, "USER_PUBLIC_STATUS_KEY", userDataModel.getData().getPublic_status());
        SharePreferencesUtil.putInt(context, "USER_PERSONAL_STATUS_KEY", userDataModel.getData().getPersonal_status());
        SharePreferencesUtil.putInt(context, "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY", userDataModel.getData().getHas_old_public_account());
        SharePreferencesUtil.putInt(context, "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY", userDataModel.getData().getHas_old_personal_account());
        //用户角色数组字段进行单独保存
        SharePreferencesUtil.putString(context, "ROLE_LIST", new Gson().toJson(userDataModel.getData().getRole_list()));
        //门店角色 门店ID
        SharePreferencesUtil.putString(context, "USER_STORE_ROLE", userDataModel.getData().getBj_info().getBj_store_role());
        SharePreferencesUtil.putString(context, "USER_STORE_ID", userDataModel.getData().getBj_info().getBj_store_id());
        //微信openid保存
        SharePreferencesUtil.putString(context, "USER_WX_OPENID", userDataModel.getData().getBj_info().getBind_weixin_app_openid());
        //用户中心Id,用于微信绑定时判断是否绑定过账号
        SharePreferencesUtil.putString(context, "USER_BJ_USER_ID", userDataModel.getData().getBj_info().getBj_b_user_id());
        SharePreferencesUtil.putString(context, "IM_USER_ID_KEY", userDataModel.getData().getImId());
        SharePreferencesUtil.putString(context, "IM_USER_SIG_KEY", userDataModel.getData().getImSig());
    }

    @Override
    public void setTypeFace(TextView textView) {
        if (textView == null) return;
        // Loads the font resource on each call and applies it to the given TextView.
        Typeface typeface = ResourcesCompat.getFont(this, R.font.montserratregular);
        textView.setTypeface(typeface);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's CHOOSE_REQUEST is handled here; other request codes just go through
        // super.
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST: {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled or failed pick returns without calling the callback.
                    return;
                }
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Logger.t("banmacang").i("是否压缩:" + media.isCompressed());
                        Logger.t("banmacang").i("压缩:" + media.getCompressPath());
                        Logger.t("banmacang").i("原图path===:" + media.getPath());
                        Logger.t("banmacang").i("ReallyPath==:" + media.getRealPath());
                        Logger.t("banmacang").i("是否裁剪:" + media.isCut());
                        Logger.t("banmacang").i("裁剪:" + media.getCutPath());
                        Logger.t("banmacang").i("是否开启原图:" + media.isOriginal());
                        Logger.t("banmacang").i("原图路径:OriginalPath" + media.getOriginalPath());
                        Logger.t("banmacang").i("Android Q 特有Path:" + media.getAndroidQToPath());
                    }
                    // photoResultCallback must already be set through photoResultCallBack.
                    photoResultCallback.onPhotoSuccess(selectList);
                }
            }
            break;
        }
    }

    public String getPicturePath(LocalMedia media) {
        // A cropped but uncompressed image gives the crop path, and any compressed image gives the
        // compressed path. Everything else gives the original path. Example: isCut true and
        // isCompressed true gives getCompressPath().
        if (media.isCut() && !media.isCompressed()) {
            return media.getCutPath();
        } else {
            return (media.isCompressed() || (media.isCut() && media.isCompressed()))
                    ? media.getCompressPath() : media.getPath();
        }
    }

    public interface PhotoResultCallback {
        void onPhotoSuccess(List<LocalMedia> mResults);
    }

    /**
     * 不适用xml文件，以代码的形式，设置布局
     *
     * @return
     */
    public View getLayoutView() {
        // Used only when getInitLayoutId returns false; subclasses that use that route must
        // override this.
        return null;
    }

}
