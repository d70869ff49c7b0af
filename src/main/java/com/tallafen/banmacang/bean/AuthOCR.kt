/*
 * Holds one recognition result as a flat immutable record, reached through AuthOCRData.Data.
 */
package com.tallafen.banmacang.bean

/**
 * Card fields like BankName sit beside company fields like LegalPerson, so one type covers several
 * document kinds.
 */
data class AuthOCR(
    val FrontResult: FrontResult,
    val BackResult: BackResult,
    val BankName: String,
    val CardNumber: String,
    val ValidDate: String,
    val Address: String,
    val Angle: Int,
    val Business: String,
    val Capital: String,
    val EstablishDate: String,
    val LegalPerson: String,
    val Name: String,
    val QRCode: QRCode,
    val RegisterNumber: String,
    val Stamp: Stamp,
    val Title: Title,
    val Type: String,
    val ValidPeriod: String
)
