package com.tallafen.banmacang.bean

/**
 * Menu permissions of the user. ApplicationPermissionUtils matches entries by menu_name and walks
 * children up to three levels down.
 */
data class PermissionBean(
    val data: DataBean? = null
) : BaseBean() {

    data class DataBean(
        val app: List<MenuBean>? = null
    )

    data class MenuBean(
        val menu_id: Int = 0,
        val menu_name: String? = null,
        val children: List<MenuBean>? = null
    )
}
