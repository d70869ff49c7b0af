/*
 * Exposes a role's name, id and chosen flag through the BaseSortBean getters and setter.
 */
package com.tallafen.banmacang.bean

/**
 * 角色
 */
data class RoleSortBean(
    val roleSortName: String,
    val roleSortId: Int,
    var isChoose: Boolean,
    var roleSortType: String
 ) : BaseSortBean() {
     override fun getSortName(): String = roleSortName

     override fun getSortId(): Int = roleSortId

     override fun getSortChoose(): Boolean = isChoose

     /**
      * isChoose is a constructor property, so changing it also changes equals and hashCode.
      */
     override fun setSortChoose(isChoose: Boolean) {
         this.isChoose = isChoose
     }
 }
