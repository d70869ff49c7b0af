/*
 * Connects the main screen view to MainService, which is built from that view. start asks the
 * server for version data and, if the server's version code is higher than the installed one, asks
 * the view to show an update prompt. allPermission fetches permission data and hands it to the
 * view unchanged. isSetClick changes how start behaves: a check from the settings screen skips the
 * once-per-date limit and reports when no update exists.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.AppUpDataBean;
import com.tallafen.banmacang.bean.PermissionBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MainContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.ToastUtils;

public class MainPresenter implements MainContract.MainPresenter {

    private MainContract.MainView mView;

    private MainService mainService;

    /**
     * When true, start prompts even if a prompt was already shown for the current date string, and
     * shows a toast when the installed version is already current.
     */
    private boolean isSetClick = false;//true 是设置界面点击的


    public MainPresenter(MainContract.MainView mView,boolean isSetClick) {
        //负责界面数据的填充
        this.mView = mView;
        this.isSetClick = isSetClick;
        //数据请求的
        this.mainService = new MainService(mView);
    }


    @Override
    public void start() {
        mainService.getAppUpData("2", "1", new ComResultListener<AppUpDataBean>(mView) {
            @Override
            public void success(AppUpDataBean t) {
                // The version block can arrive under either getter. If getVresionInfo is null it
                // is filled from getVersionInfo, so the lines below only read getVresionInfo. If
                // both are null, nothing happens.
                if(t.getVresionInfo()==null){
                    t.setVresionInfo(t.getVersionInfo());
                }
                if(t.getVresionInfo()!=null){
                    int currentBan = StringUtil.getVersion(mView.getTargetActivity());
                    int serviceBan =  t.getVresionInfo().getVersionsCode();
                    int isForceUp = t.getVresionInfo().getForcedUpdate();
                    String serviceUrl = t.getVresionInfo().getDownloadUrl();
                    String versionName = t.getVresionInfo().getVersionsState();
                    L.e("获取到当前App的Ban本号===="+currentBan);
                    String lastDate = StringUtil.checkStringBlank(SharePreferencesUtil.getString(mView.getTargetActivity(),"APP_CANCEL_TIME"));
                    String curDate = StringUtil.getCurDtae();

                    // Plain integer comparison of version codes. For example, server 12 against
                    // installed 11 goes to the prompt branch, while 11 against 11 goes to the else
                    // branch.
                    if(serviceBan>currentBan){

                        // Today's value is stored under APP_CANCEL_TIME before prompting. A later
                        // automatic check that gets the same curDate therefore skips the prompt. A
                        // settings-screen check prompts every time the server version is higher.
                        if(!curDate.equals(lastDate)||isSetClick){//相等的话代表没得了 就不变了
                            SharePreferencesUtil.putString(mView.getTargetActivity(),"APP_CANCEL_TIME",curDate);
                            mView.checkSelfUpData(serviceUrl,versionName,isForceUp);
                        }
                    }else{
                        // Only a manual check reports that the app is already current; the
                        // automatic check stays silent.
                        if(isSetClick){
                            ToastUtils.showCenter(mView.getTargetActivity(),"已是最新版本");
                        }
                    }
                }
            }

            // Returning false tells the listener not to show its own toast for this request.
            @Override
            public boolean isToast() {
                return false;
            }
        });
    }


    @Override
    public void allPermission(String versionCode) {
        mainService.allPermision(new ComResultListener<PermissionBean>(mView) {
            @Override
            public void success(PermissionBean t) {
                mView.sucessPermissionData(t);
            }

            // Suppresses the listener's own toast, as start does.
            @Override
            public boolean isToast() {
                return false;
            }
        });
    }

}
