/*
 * Holds one clue-allocation record and maps its name, phone and depart_name, plus a mutable
 * selection flag, onto the BaseDispatchChooseBean accessors.
 */
package com.tallafen.banmacang.bean

data class ClueAllocation(
    var chooseDispatch: Boolean = false,
    val abandon_num: String,
    val belong_to: String,
    val ctime: Long,
    val depart_name: String,
    val id: Int,
    val mtime: Long,
    val name: String,
    val phone: String,
    val service_id: String,
    val status: String,
    val success_num: String,
    val total_num: String,
    val un_contact_num: String
) : BaseDispatchChooseBean() {
    override fun getDispatchChooseName(): String {
        return name
    }

    override fun getDispatchChoosePhone(): String {
        return phone
    }

    /**
     * The department name fills the label slot of the dispatch accessors.
     */
    override fun getDispatchChooseLabel(): String {
        return depart_name
    }

    override fun getDispatchChoose(): Boolean {
        return chooseDispatch
    }

    override fun setDispatchChoose(dispatchPeople: Boolean) {
        chooseDispatch = dispatchPeople
    }

    override fun getDispatchChooseImg(): String {
        return ""
    }
}
