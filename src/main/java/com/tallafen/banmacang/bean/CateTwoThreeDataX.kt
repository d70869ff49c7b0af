/*
 * Category entry with a mutable list of children, shown in a picker by name.
 */
package com.tallafen.banmacang.bean

import com.contrarywind.interfaces.IPickerViewData

data class CateTwoThreeDataX(
    val cate_id: String,
    val cate_name: String,
    var children_list: MutableList<CateTwoThreeChildren>
    ):IPickerViewData{
    /**
     * Picker text is cate_name.
     */
    override fun getPickerViewText(): String {
        return cate_name
    }
}
