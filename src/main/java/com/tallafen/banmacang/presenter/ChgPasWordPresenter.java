/*
 * Changes the user's password. The old and new passwords are hashed on the device, put in a map
 * and posted through MainService, and the outcome is reported to the view. The hash scheme follows
 * ResourceUtil.getAppType(), so it must match what the server expects for that app type.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ChgPasWordContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class ChgPasWordPresenter implements ChgPasWordContract.ChgPasWordPresenter {


    private MainService mainService;
    private ChgPasWordContract.ChgPasWordView mView;

    public ChgPasWordPresenter(ChgPasWordContract.ChgPasWordView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void postChgPasWord(String oldPasword, String newPasword) {
        Map<String, String> postMap = new HashMap<>();
        // This branch has to agree with LoginPresenter.userLogin, which hashes the same way;
        // otherwise the new password would no longer match at login.
        if(ResourceUtil.getAppType()== 4){
            //旧密码、新密码均通过md5(密码+"1552")加密
            postMap.put("old_password", HttpSHA1.stringToMD5(oldPasword+"1552"));
            postMap.put("new_password", HttpSHA1.stringToMD5(newPasword+"1552"));
        }else {
            //旧密码、新密码均通过sha1("bmc-gyl:"+密码)加密
            postMap.put("old_password", HttpSHA1.getSha1("bmc-gyl:"+oldPasword));
            postMap.put("new_password", HttpSHA1.getSha1("bmc-gyl:"+newPasword));
        }
        mainService.postChangePassWord(postMap, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                mView.chgPasWordSuccess();
            }

            @Override
            public void error(int code, String message) {
                // The base error handler runs first, then the message is handed to the view.
                super.error(code, message);
                mView.error(message);
            }

            @Override
            public boolean isToast() {
                // isToast is overridden to false, as in the login calls.
                return false;
            }
        });
    }
    @Override
    public void start() {
    }
}
