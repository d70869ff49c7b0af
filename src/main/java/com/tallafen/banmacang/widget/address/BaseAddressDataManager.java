package com.tallafen.banmacang.widget.address;

/**
 * 地址管理类基类
 */
public abstract class BaseAddressDataManager {

}
