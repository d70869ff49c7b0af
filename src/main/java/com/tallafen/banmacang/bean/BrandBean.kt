package com.tallafen.banmacang.bean

/**
 * Brands of a category, grouped; each group lists its brands under value.
 */
data class BrandBean(
    val data: List<DataBean>? = null
) : BaseBean() {

    data class DataBean(
        val name: String? = null,
        val value: List<ValueBean>? = null
    ) {

        /**
         * select is local state: the brand filter toggles it.
         */
        data class ValueBean(
            val brand_id: String = "",
            val name: String = "",
            var select: Boolean = false
        )
    }
}
