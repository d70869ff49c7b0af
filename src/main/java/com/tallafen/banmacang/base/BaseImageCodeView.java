/*
 * View callbacks for receiving an image verification code and the outcome of an SMS code request.
 */
package com.tallafen.banmacang.base;

import com.tallafen.banmacang.bean.ImageCodeModel;

public interface BaseImageCodeView <T>  extends BaseView<T> {

    /**
     * 获取图形验证码成功
     */

    void imageCodeSuccess(ImageCodeModel codeModel);


    /**
     * 获取短信验证码失败
     */
    void smsCodeError();



    /**
     * 获取短信验证码成功
     */
    void smsCodeSuccess();

}
