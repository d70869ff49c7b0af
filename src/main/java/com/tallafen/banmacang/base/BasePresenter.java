/*
 * Presenter contract with a single start hook for initialisation.
 */
package com.tallafen.banmacang.base;

/**
 * Presenter的初始化操作
 */
public interface BasePresenter {
    void start();
}
