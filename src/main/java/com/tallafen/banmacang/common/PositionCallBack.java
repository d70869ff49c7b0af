package com.tallafen.banmacang.common;

/**
 * Reports the item picked in a list dialog: its position and the person's name and phone.
 */
public interface PositionCallBack {
    void positionCallBack(int position, String name, String phone);
}
