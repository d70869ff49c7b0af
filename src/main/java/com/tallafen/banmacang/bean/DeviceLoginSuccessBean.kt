/*
 * Device login success response: a BaseBean subclass carrying its data payload.
 */
package com.tallafen.banmacang.bean

data class DeviceLoginSuccessBean(val data: DeviceLoginSuccessData) : BaseBean()
