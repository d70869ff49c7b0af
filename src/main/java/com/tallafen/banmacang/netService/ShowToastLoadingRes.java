/*
 * Result listener that also tells the observer whether to show a progress indicator and error
 * toasts.
 */
package com.tallafen.banmacang.netService;

public interface ShowToastLoadingRes<T> extends ResultListener<T> {
    /**
     * 是否显示加载进度条
     * @return
     */
    boolean isLoading();

    /**
     * 是否展示错误信息(即toast提示信息)
     * @return
     */
    boolean isToast();
}
