package com.tallafen.banmacang.base;

import com.tallafen.banmacang.bean.CustomerFilterBean;

/**
 * 客户列表各类型
 */
public interface BaseCustomerView <T>  extends BaseView<T> {

    /**
     *  客户列表各类型
     */
    public void customListTypeSuccess(CustomerFilterBean res);
}
