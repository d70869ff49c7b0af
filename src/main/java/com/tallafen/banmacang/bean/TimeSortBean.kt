/*
 * A sort option whose BaseSortBean overrides read its name, id and chosen flag and write the flag.
 */
package com.tallafen.banmacang.bean

data class TimeSortBean(
    val timeSortName:String, // 排序信息
    val timeSortId:Int, // id
    var isChoose:Boolean, // 是否选中
    var timeSortType:String // 排序类型

):BaseSortBean(){
    override fun getSortName(): String {
        return timeSortName;
    }

    override fun getSortId(): Int {
        return timeSortId;
    }

    override fun getSortChoose(): Boolean {
        return isChoose;
    }

    /**
     * Of the four overrides, only this one changes state, by setting isChoose.
     */
    override fun setSortChoose(choose: Boolean) {
        isChoose=choose
    }
}
