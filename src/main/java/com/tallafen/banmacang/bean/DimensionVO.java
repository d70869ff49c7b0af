/*
 * Mutable width and height pair in public fields, both zero until assigned.
 */
package com.tallafen.banmacang.bean;

public class DimensionVO {
    public int mWidth; //图像宽
    public int mHeight;//图像高
}
