/*
 * Callback that hands its implementer an integer position and a title string.
 */
package com.tallafen.banmacang.listener;

/**
 * 自定义回调接口
 */

public interface OnLogisticsListener {

    public void onLogisticsGoods(int mPosition, String mTitle);
}
