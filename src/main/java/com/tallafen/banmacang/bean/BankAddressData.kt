/*
 * Describes one city entry; ctime and mtime are Long, every other field a non-null String.
 */
package com.tallafen.banmacang.bean

data class BankAddressData(
    val CITYCODE: String,
    val CITYID: String,
    val CITYNAME: String,
    val CITYORD: String,
    val PROVID: String,
    val SPEC16: String,
    val SPEC32: String,
    val ctime: Long,
    val mtime: Long)
