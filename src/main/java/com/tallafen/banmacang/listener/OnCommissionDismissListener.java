/*
 * Single no-argument callback for implementers that need to react when a commission dismissal is
 * signalled.
 */
package com.tallafen.banmacang.listener;

/**
 * 自定义回调接口
 */

public interface OnCommissionDismissListener {

    public void onCommissionDismiss();
}
