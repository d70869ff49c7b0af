/*
 * Wraps a mutable WorkProcess list as a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class WorkProcessModel(val data: MutableList<WorkProcess>) :
    BaseBean() {

}
