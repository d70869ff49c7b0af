/*
 * Holds one record as an immutable data class whose equality, hashing, copy and toString are
 * generated from all thirty-four constructor properties.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is a non-null val; SPEC16 is typed Any, so readers must cast it, while ctime and
 * mtime are Long and the rest are String.
 */
data class SelectOpenBankData(
    val BEIY40: String,
    val BEIZXX: String,
    val BHSJCY: String,
    val BYBZ01: String,
    val BYBZ02: String,
    val BYZDBE: String,
    val C2RHDM: String,
    val C2ZCHH: String,
    val CXUMC1: String,
    val DIZHI1: String,
    val FBHHO2: String,
    val FKHMC1: String,
    val FQHHO2: String,
    val HANBDM: String,
    val JIEDDM: String,
    val JIGULB: String,
    val JILUZT: String,
    val QSHHO2: String,
    val ROWIDD: String,
    val SHIXRQ: String,
    val SHJNCH: String,
    val SPEC16: Any,
    val SPEC32: String,
    val SUSDDM: String,
    val SXIORQ: String,
    val TFDESC: String,
    val WEIHGY: String,
    val WEIHRQ: String,
    val WEIHSJ: String,
    val YLIUBZ: String,
    val YOUZBM: String,
    val ZHUANT: String,
    val ctime: Long,
    val mtime: Long,
)
