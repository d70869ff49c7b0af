/*
 * Category id and name pair whose name is the text a picker view shows for it.
 */
package com.tallafen.banmacang.bean

import com.contrarywind.interfaces.IPickerViewData

data class CateTwoThreeChildren(
    val cate_id: String,
    val cate_name: String
) :IPickerViewData{
    override fun getPickerViewText(): String {
        return cate_name;
    }
}
