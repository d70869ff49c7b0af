/*
 * Requests an image verification code and an SMS code for a phone number.
 */
package com.tallafen.banmacang.base;

public interface BaseImageCodePresenter {
    //获取验证码
    public void getImageCode();
    //获取短信验证码
    public void getSmsCode(String phone,String code, String key );
}
