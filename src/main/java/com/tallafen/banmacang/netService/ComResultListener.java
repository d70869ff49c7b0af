/*
 * Default ShowToastLoadingRes with both progress and toasts turned on. Errors are shown through
 * the given Viewable, and subclasses supply success.
 */
package com.tallafen.banmacang.netService;

import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.utils.L;

public abstract class ComResultListener<T> implements ShowToastLoadingRes<T> {
    private Viewable viewable;
    public ComResultListener(Viewable view){
        viewable = view;
    }
    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public void error(int aInt, String msg) {
        // Null, empty or literal "null" messages produce no toast.
        if (msg == null || msg.length() == 0 || "null".equals(msg))return ;
        if (isToast()){
            viewable.showToast(msg);
        }
    }

    @Override
    public void errorHandle(Throwable e) throws Exception {
        e.printStackTrace();
        L.e("----网络请求异常-----"+e.toString()+"----异常原因----"+e.getMessage());
        // With both flags true, hideProgress runs twice unless a subclass overrides one of them.
        if (isLoading()) {
            viewable.hideProgress();
        }
        if (isToast()) {
            viewable.showToast("攻城狮正在加速处理，请稍后再试");
            viewable.hideProgress();
        }
    }
}
