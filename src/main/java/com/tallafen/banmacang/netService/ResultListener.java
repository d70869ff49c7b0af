/*
 * Callback contract for API results: a success item, a coded error with a message, or a thrown
 * failure.
 */
package com.tallafen.banmacang.netService;

public interface ResultListener<E> {
    void success(E e);
    void error(int aInt, String msg);
    void errorHandle(Throwable e) throws Exception;
}
