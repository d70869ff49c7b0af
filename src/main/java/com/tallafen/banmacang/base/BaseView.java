/*
 * Screens that receive their presenter through setPresenter, on top of Viewable.
 */
package com.tallafen.banmacang.base;

/**
 * 决定Activity和Fragment是否使用MVP的基类
 */
public interface BaseView<T> extends Viewable {
    void setPresenter(T presenter);
}
