package com.tallafen.banmacang.bean

/**
 * Sale attributes (specs) of one goods item and its pricing and ordering units, for the spec
 * picker dialogs.
 */
data class ColorBean(
    val data: DataBean? = null
) : BaseBean() {

    /**
     * sale_by_package 0 sells by the sale unit, 1 by the package. show_price "0" hides the price.
     */
    data class DataBean(
        val sale_by_package: Int = 0,
        val sale_price: String? = null,
        val min_price: String? = null,
        val max_price: String? = null,
        val show_price: String? = null,
        val min_order: String? = null,
        val unit_num: String? = null,
        val sale_unit_name: String? = null,
        val pack_unit_name: String? = null,
        val stock_name: String? = null,
        val attr_image: String? = null,
        val sale_attr: List<SaleAttrBean>? = null
    ) {

        data class SaleAttrBean(
            val name: String? = null,
            val value: List<ValueBean> = emptyList()
        ) {

            /**
             * select and parent_name are local state of the spec picker.
             */
            data class ValueBean(
                val goods_attr_id: String = "",
                val unit_name: String = "",
                val add_price: String? = null,
                val img_list: String? = null,
                var select: Boolean = false,
                var parent_name: String? = null
            )
        }
    }
}
