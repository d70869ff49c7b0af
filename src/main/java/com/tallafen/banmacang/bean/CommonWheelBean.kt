/*
 * Id and text pair for a wheel picker, whose row label is text, which may be null.
 */
package com.tallafen.banmacang.bean

import com.contrarywind.interfaces.IPickerViewData

data class CommonWheelBean(
    var id: String?,
    var text: String?
) : IPickerViewData {
    override fun getPickerViewText(): String? {
        return text
    }
}
