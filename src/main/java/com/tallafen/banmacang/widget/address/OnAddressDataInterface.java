package com.tallafen.banmacang.widget.address;

import android.view.View;

import com.tallafen.banmacang.base.Viewable;

/**
 * Data source behind AddressDialog. initContext() comes first. The select methods take the
 * picker's index triple and return province, city and district values, in that order.
 */
public interface OnAddressDataInterface {

    /**
     * 添加View上下文和 确定后回调的dialog回调
     * @param viewable
     */
    public  void  initContext(Viewable viewable, OnAddressDialogInterface onAddressDialogInterface);

    /**
     * 返回是否获取的地址
     * @return
     */
    public  boolean isAddressLoading();

    /**
     * 地址获取
     */
    public  void initAddressData();
    /**
     * 选择的地址的值
     *
     * @param optionsPosition
     * @param options2
     * @param options3
     * @param v
     * @return
     */
    public      String[] onAddressSelect(int optionsPosition, int options2, int options3, View v);

    /**
     * 选择地址的id
     *
     * @param optionsPosition
     * @param options2
     * @param options3
     * @param v
     * @return
     */
    public    String[] onAddressIdSelect(int optionsPosition, int options2, int options3, View v);

    /**
     * 获取地址的 code
     *
     * @param optionsPosition
     * @param options2
     * @param options3
     * @param v
     * @return
     */
    public String[]    onAddressCodeSelect(int optionsPosition, int options2, int options3, View v);






}
