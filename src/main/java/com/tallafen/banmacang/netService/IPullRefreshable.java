package com.tallafen.banmacang.netService;

/**
 *  声明支持刷新接口，用于监听刷新结束后的操作
 *  可根据回调中的两个参数进行相应操作
 */

public interface IPullRefreshable {
    /**
     * 刷新结束
     * @param isFinished 是否刷新结束
     * @param isSuccess 是否刷新成功
     */
    void refreshEnd(boolean isFinished,boolean isSuccess);
}
