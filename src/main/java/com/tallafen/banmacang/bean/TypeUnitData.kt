/*
 * Picker item implementing IPickerViewData; the text the picker shows is type_name, which may be
 * null.
 */
package com.tallafen.banmacang.bean

import com.contrarywind.interfaces.IPickerViewData

data class TypeUnitData(
    val type_id: String?,
    val type_name: String?
):IPickerViewData{
    override fun getPickerViewText(): String? {
        return type_name
    }

}
