/*
 * Hosts the app's main screen: a three-tab bar of home, message and mine fragments, plus start-up
 * setup of the IM kit, the X5 web core, Umeng sharing, Bugly crash reports and QR scanning.
 * initView builds the tabs, runs those setups, creates the presenter, asks it for permission data,
 * and starts it a second later for the EXG_API and API configurations only. The app-update flow
 * runs through checkSelfUpData, the update dialog and upData, which starts the download service.
 * Permission and settings results come back through onRequestPermissionsResult and
 * onActivityResult, which call checkSelfUpData again with the URL, message and forced flag cached
 * in fields. Two back presses within two seconds end the process.
 */
package com.tallafen.banmacang.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.bean.PermissionBean;
import com.tallafen.banmacang.bean.Tab;
import com.tallafen.banmacang.common.FragmentTabHost;
import com.tallafen.banmacang.common.PackagingConfiguration;
import com.tallafen.banmacang.contract.MainContract;
import com.tallafen.banmacang.fragment.HomeFragment;
import com.tallafen.banmacang.fragment.MsgFragment;
import com.tallafen.banmacang.fragment.MyFragment;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.help.ConfigHelper;
import com.tallafen.banmacang.help.GoodsChatController;
import com.tallafen.banmacang.presenter.MainPresenter;
import com.tallafen.banmacang.service.UpdataService;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.DeviceUtils;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：应用主页
 */
public class MainActivity extends BaseActivity<MainContract.MainPresenter> implements MainContract.MainView<MainContract.MainPresenter> {
    /**
     * Identifiers handed to the IM, Umeng and WeChat setup calls; UMENG_APP_KEY goes to both
     * UMConfigure.preInit in initView and UMConfigure.init in initData.
     */
    private static final int IM_SDK_APP_ID = 0;
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private FragmentTabHost mTabHost;
    /**
     * initTab fills this with three tabs; an entry's index equals its tab widget child position,
     * which each tab's click listener relies on.
     */
    private ArrayList<Tab> mTabs = new ArrayList<>(4);
    private LayoutInflater mInflater;
    private TabHost.TabSpec tabSpec;
    /**
     * Shared by all tab click listeners. It is read at click time, so loading it after initTab has
     * built the listeners is enough.
     */
    private Animation animation;
    private static String TAG = "MainActivity"; //定义TAg
    /**
     * Request code for the storage permission in upData. onRequestPermissionsResult and
     * onActivityResult switch on the literal values 110, 120 and 130, so changing these fields
     * needs those cases changed too.
     */
    private static int REQUESTPERMISSION = 110;

    private Intent updataService;
    private int INSTALL_PACKAGES_REQUESTCODE = 120;
    /**
     * Request code for the unknown-app-sources settings screen; on return, onActivityResult case
     * 130 runs the update check again.
     */
    private int GET_UNKNOWN_APP_SOURCES = 130;
    /**
     * Last update parameters passed to checkSelfUpData, kept so the permission and settings
     * callbacks can repeat the check without asking the presenter again.
     */
    private String downloadUrl;
    private int forcedUpdate;
    private String message;

    @Override
    public void initView() {
        //初始化TabHost
        initTab();

        //初始化TXIMSDK
        initTXIM();

        //腾讯X5webView初始化
        initX5WebView();

        //初始化友盟社会化
        initUM();

        //初始化腾讯Bugly
        initCrash();

        // 二维码初始化
        initZXing();

        animation = AnimationUtils.loadAnimation(this, R.anim.tab_scal);

        Log.e("banmacang", "是否是平板" + DeviceUtils.isPad(getApplicationContext()));

        // The presenter must exist before getPermission, which calls presenter.allPermission right
        // away.
        presenter = new MainPresenter(this, false);
        //首次获取权限
        getPermission();
        // Only the EXG_API and API configurations start the presenter here; any other
        // configuration value leaves it unstarted by this method.
        switch (PackagingConfiguration.getConfigurationApi()) {
            case "EXG_API":
            case "API":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.start();
                    }
                }, 1000);
                break;
        }
        //设置Bugly的用户属性
        CrashReport.putUserData(getApplicationContext(), "UserId", SharePreferencesUtil.getString(getApplicationContext(), "USER_USER_ID"));
        CrashReport.putUserData(getApplicationContext(), "UserServiceId", SharePreferencesUtil.getString(getApplicationContext(), "USER_BELONG_TO"));
        CrashReport.putUserData(getApplicationContext(), "Service", SharePreferencesUtil.getString(getApplicationContext(), "API"));
    }

    private void initTXIM() {
        // The kit is initialised before the custom listeners and the connection listener below are
        // added to it.
        TUIKit.init(this, IM_SDK_APP_ID, new ConfigHelper().getConfigs());
        registerCustomListeners();

        // Only logs connection and disconnection; no reconnect or user notice happens here.
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onConnected() {
                super.onConnected();
                Logger.d(TAG, "已经成功连接到腾讯云服务器");
            }

            @Override
            public void onDisconnected(int code, String error) {
                super.onDisconnected(code, error);
                Logger.d(TAG, "连接腾讯云服务器失败");
            }
        });
    }

    /**
     * Adds GoodsChatController as a chat listener and its nested GoodsConversationController as a
     * conversation listener, both through the TUIKitListenerManager singleton.
     */
    private void registerCustomListeners() {
        //注册自定义消息回调
        TUIKitListenerManager.getInstance().addChatListener(new GoodsChatController());
        //会话添加界面设置会话项的监听
        TUIKitListenerManager.getInstance().addConversationListener(new GoodsChatController.GoodsConversationController());
    }

    private void initX5WebView() {
        // The callback only logs whether the X5 core loaded (isX5); onCoreInitFinished does
        // nothing, and nothing else waits on either callback.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                //x5内核初始化完成的回调
                Logger.t(TAG).d("@@", "加载内核是否成功:" + isX5);
            }
        };
        QbSdk.initX5Environment(this, cb);
    }

    private void initUM() {
        // Pre-initialisation with the "umeng" channel; the full UMConfigure.init with the same key
        // and channel is in initData.
        UMConfigure.preInit(this, UMENG_APP_KEY, "umeng");

        PlatformConfig.setWeixin(WECHAT_APP_ID, WECHAT_APP_SECRET);
    }

    private void initCrash() {
        CrashReport.initCrashReport(getApplicationContext());
    }

    private void initZXing() {
        ZXingLibrary.initDisplayOpinion(getApplicationContext());
    }

    @Override
    public void initData() {
        UMConfigure.init(this, UMENG_APP_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 描述：获取当前设备权限
     */
    public void getPermission() {
        presenter.allPermission("");
    }

    /**
     * 描述：每个tab的初始化
     */
    private void initTab() {
        Tab home;
        Tab message;
        Tab me;
        // The two branches differ only in icons; texts and fragment classes are the same, so tab
        // order and tags do not depend on the app type.
        if (APPSettingsHelper.INSTANCE.getAppType("BMC")) {
            home = new Tab(R.drawable.tab_home, R.string.tab_home, HomeFragment.class);
            message = new Tab(R.drawable.tab_msg, R.string.tab_msg, MsgFragment.class);
            me = new Tab(R.drawable.tab_mine, R.string.tab_mine, MyFragment.class);
        } else {//默认

            home = new Tab(R.drawable.tab_default_home, R.string.tab_home, HomeFragment.class);
            message = new Tab(R.drawable.tab_default_msg, R.string.tab_msg, MsgFragment.class);
            me = new Tab(R.drawable.tab_default_mine, R.string.tab_mine, MyFragment.class);
        }
        mTabs.add(home);
        mTabs.add(message);
        mTabs.add(me);

        mTabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_main_content);
        mInflater = LayoutInflater.from(this);
        for (int i = 0; i < mTabs.size(); i++) {
            L.e("切换是的Tag" + String.valueOf(mTabs.get(i).getText()));
            // The tab tag is String.valueOf of the tab's text value, so two tabs with equal text
            // values would share a tag.
            tabSpec = mTabHost.newTabSpec(String.valueOf(mTabs.get(i).getText()));
            View viewTab = buildView(mTabs.get(i));

            tabSpec.setIndicator(viewTab);
            // addTab appends child i to the tab widget, which is why getChildTabViewAt(i) on the
            // next line finds this tab's view.
            mTabHost.addTab(tabSpec, mTabs.get(i).getFragment(), null);
            //给每个Tab添加点击监听
            int finalI = i;
            // Setting a click listener replaces the tab view's default switching, so the handler
            // must call setCurrentTab itself. finalI and viewTab are captured so that each tab
            // animates its own icon and selects its own index; for example, tapping the second tab
            // animates its icon and calls setCurrentTab(1).
            mTabHost.getTabWidget().getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewTab.findViewById(R.id.tab_img).startAnimation(animation);
                    mTabHost.setCurrentTab(finalI);
                }
            });
        }
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
    }

    /**
     * 描述：Item布局
     */
    private View buildView(Tab tab) {
        // Inflated with a null parent, so layout attributes on the XML root are not applied;
        // setIndicator then attaches the view to the tab widget.
        View view = mInflater.inflate(R.layout.tab_indicator, null);
        ImageView imageView = view.findViewById(R.id.tab_img);
        TextView textView = view.findViewById(R.id.tab_text);
        // The icon is set as the image view's background, not as its image source.
        imageView.setBackgroundResource(tab.getImage());
        textView.setText(tab.getText());
        return view;
    }


    @Override
    public void checkSelfUpData(String downloadUrl, String message, int forcedUpdate) {
        // Cached before any branch so a later return from settings or a permission dialog can
        // repeat this exact check.
        this.downloadUrl = downloadUrl;
        this.message = message;
        this.forcedUpdate = forcedUpdate;

        // From Android O, installing a downloaded APK needs the user's per-app unknown-sources
        // permission; without it the user is sent to that settings screen first (request code 130).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                showAppUpDataDialog(downloadUrl, message, forcedUpdate);
            } else {
                // Confirming opens the unknown-app-sources settings with code 130. On return,
                // onActivityResult calls this method again, which re-reads
                // canRequestPackageInstalls and prompts again if it is still not allowed.
                DialogUtils.showMakeSureDialog(this, getString(R.string.version_update), getString(R.string.found_app_update), view -> {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
                    DialogUtils.dimissDialog();
                });
            }
        } else {
            showAppUpDataDialog(downloadUrl, message, forcedUpdate);
        }
    }

    @Override
    public void showAppUpDataDialog(String downloadUrl, String message, int forcedUpdate) {
        final Dialog dialog = new Dialog(this, R.style.delete_dialog);
        // Neither the back key nor an outside touch closes this dialog. When forcedUpdate is not
        // 0, cancel is hidden and sure is the only way out; for example, forcedUpdate 0 shows
        // cancel and forcedUpdate 1 hides it. INVISIBLE still keeps its layout space.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = LayoutInflater.from(this).inflate(R.layout.app_up_data_dialog, null);
        dialog.setContentView(view);

        TextView cancel = view.findViewById(R.id.tv_app_up_data_cancel);
        TextView sure = view.findViewById(R.id.tv_app_up_data_sure);
        TextView dialogTitle = view.findViewById(R.id.tv_app_up_data_title);
        TextView dialogMessage = view.findViewById(R.id.tv_app_up_data_message);
        dialogTitle.setText(getString(R.string.app_up_title));
        dialogMessage.setText(message);
        cancel.setVisibility(forcedUpdate == 0 ? View.VISIBLE : View.INVISIBLE);

        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The download starts only when external storage is mounted; otherwise a toast
                // reports it and nothing is downloaded. The dialog is dismissed in both cases.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showToast(getString(R.string.downing));
                    upData(downloadUrl);
                    dialog.dismiss();
                } else {
                    Toast.makeText(mContext, getString(R.string.sd_not_found), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void sucessPermissionData(PermissionBean permissionBean) {
        // Passes the permission data to the ApplicationPermissionUtils singleton.
        ApplicationPermissionUtils.INSTANCE.initPermissionData(permissionBean);
    }

    public void upData(String downloadUrl) {
        updataService = new Intent(this, UpdataService.class);
        updataService.putExtra("downloadurl", downloadUrl);
        // Without storage permission the service is not started now. When granted, the result for
        // code 110 re-runs checkSelfUpData, which shows the update dialog again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //动态申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTPERMISSION);
            // This toast shows as soon as the request is made, before the user answers the system
            // dialog.
            showToast(getString(R.string.plz_allow_permission_install));
        } else {
            startService(updataService);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 110:
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial. A denial only shows a toast asking for the permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfUpData(downloadUrl, message, forcedUpdate);
                } else {
                    showToast(getString(R.string.plz_allow_permission_install));
                }
                break;
            // Case 120 handles a result for INSTALL_PACKAGES_REQUESTCODE: a grant repeats the
            // update check, while a denial opens the unknown-app-sources settings with code 130,
            // which returns through onActivityResult.
            case 120:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfUpData(downloadUrl, message, forcedUpdate);
                } else {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
                }
                break;

        }
    }


    //按两次back键才退出应用
    long preTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the activity is never finished the normal way. For
        // example, a press at t=10000 ms shows the toast and sets preTime. A second press at 11500
        // ms (1500 ms later) kills the process without lifecycle callbacks. A second press at
        // 13000 ms instead shows the toast again and resets preTime.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (System.currentTimeMillis() - preTime > 2000) {
                Toast.makeText(this, getString(R.string.once_again_exit_app), Toast.LENGTH_SHORT).show();
                preTime = System.currentTimeMillis();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: for both codes, checkSelfUpData reads the current permission
        // state itself and acts on that.
        switch (requestCode) {
            case 110:
                checkSelfUpData(downloadUrl, message, forcedUpdate);
                break;

            case 130:
                checkSelfUpData(downloadUrl, message, forcedUpdate);
                break;
        }
    }

    /**
     * 描述：接收EventBus
     */

    @Subscribe
    public void onEvent(String msg) {
        // Any string other than ROLE_CHANGE is ignored. On ROLE_CHANGE the permission data is
        // requested again, just like the first request in initView.
        if ("ROLE_CHANGE".equals(msg)) {
            //切换权限
            presenter.allPermission("");
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain R.id.tabhost and R.id.fl_main_content, which initTab looks up
        // to host the tabs and their fragments.
        return R.layout.activity_main;
    }

}
