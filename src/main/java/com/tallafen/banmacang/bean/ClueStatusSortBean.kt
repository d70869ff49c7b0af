/*
 * Adapts a clue status to the BaseSortBean sort contract: name and id come from fixed fields,
 * while isChoose is a var so setSortChoose can change the selection.
 */
package com.tallafen.banmacang.bean

data class ClueStatusSortBean(
    val clueStatusName:String,
    val clueStatusId:Int,
    var isChoose:Boolean
):BaseSortBean() {
    override fun getSortName(): String {
        return clueStatusName
    }

    override fun getSortId(): Int {
        return clueStatusId
    }

    override fun getSortChoose(): Boolean {
        return isChoose
    }

    override fun setSortChoose(sortChoose: Boolean) {
        this.isChoose = sortChoose
    }
}
