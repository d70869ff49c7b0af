/*
 * Holds one partner row that can be picked as a dispatch target, exposing name, phone and
 * department through the BaseDispatchChooseBean getters and a mutable chooseDispatch flag for
 * selection. It also implements Parcelable so a row can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must stay in lockstep: the same fields, in the same
 * order, with the same primitive types.
 */
package com.tallafen.banmacang.bean

import android.os.Parcel
import android.os.Parcelable
import com.tallafen.banmacang.utils.StringUtil

data class PartnerChoose(
    //用于选择分派
    var chooseDispatch: Boolean = false,
    val abandon_num: String,
    val belong_to: String,
    val ctime: Long,
    val depart_name: String,
    val id: String,
    val mtime: Long,
    val name: String,
    val phone: String,
    val service_id: String,
    val status: String,
    val success_num: String,
    val total_num: String,
    val un_contact_num: String,
    var person:String,
    var balance:String,
    var role_name:String,
    var deal_num:String,
    var address:String,
    var assigned_num:String,
    var assign_id:String,
    var un_assign_num:String,
    var partner_id:String,
    var single_cost:String,
    var update_money_ability:Boolean
) : BaseDispatchChooseBean(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; any null string becomes "", so a
     * field written as null comes back empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * The chooser's display name, phone and label map straight to name, phone and depart_name.
     */
    override fun getDispatchChooseName(): String {
        return name
    }

    override fun getDispatchChooseImg(): String {
        return ""
    }

    override fun getDispatchChoosePhone(): String {
        return phone
    }

    override fun getDispatchChooseLabel(): String {
        return depart_name
    }

    override fun getDispatchChoose(): Boolean {
        return chooseDispatch
    }
    /**
     * single_cost is returned unchanged, for example "12.50", unless StringUtil.isBlank reports it
     * blank, in which case "0.00" is shown instead.
     */
    val dispatchConfirmMoneyStr: String
        get() {
            return if (StringUtil.isBlank(single_cost)) "0.00" else single_cost
        }

    /**
     * Mutates the flag in place, so every holder of this instance sees the new selection state.
     */
    override fun setDispatchChoose(dispatchPeople: Boolean) {
        this.chooseDispatch = dispatchPeople
    }

    /**
     * Each Boolean is stored as one byte (1 or 0), and both Longs use writeLong, matching the
     * readByte and readLong calls in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (chooseDispatch) 1 else 0)
        parcel.writeString(abandon_num)
        parcel.writeString(belong_to)
        parcel.writeLong(ctime)
        parcel.writeString(depart_name)
        parcel.writeString(id)
        parcel.writeLong(mtime)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(service_id)
        parcel.writeString(status)
        parcel.writeString(success_num)
        parcel.writeString(total_num)
        parcel.writeString(un_contact_num)
        parcel.writeString(person)
        parcel.writeString(balance)
        parcel.writeString(role_name)
        parcel.writeString(deal_num)
        parcel.writeString(address)
        parcel.writeString(assigned_num)
        parcel.writeString(assign_id)
        parcel.writeString(un_assign_num)
        parcel.writeString(partner_id)
        parcel.writeString(single_cost)
        parcel.writeByte(if (update_money_ability) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PartnerChoose> {
        override fun createFromParcel(parcel: Parcel): PartnerChoose {
            return PartnerChoose(parcel)
        }

        override fun newArray(size: Int): Array<PartnerChoose?> {
            return arrayOfNulls(size)
        }
    }
}
