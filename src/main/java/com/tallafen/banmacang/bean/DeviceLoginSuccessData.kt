/*
 * Carries a device's code, id and two integer flags between Android components by flattening them
 * into a Parcel; CREATOR rebuilds them by reading fields in the exact order writeToParcel writes
 * them.
 */
package com.tallafen.banmacang.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceLoginSuccessData(val device_code:String,val device_id:Long,val need_active:Int,val code_type:Int): Parcelable {
    /**
     * A null string read from the parcel becomes an empty device_code, so the property is never
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_code)
        parcel.writeLong(device_id)
        parcel.writeInt(need_active)
        parcel.writeInt(code_type)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceLoginSuccessData> {
        override fun createFromParcel(parcel: Parcel): DeviceLoginSuccessData {
            return DeviceLoginSuccessData(parcel)
        }

        override fun newArray(size: Int): Array<DeviceLoginSuccessData?> {
            return arrayOfNulls(size)
        }
    }
}
