/*
 * Pairs an integer status with a reason string that goes with it.
 */
package com.tallafen.banmacang.bean

data class AuthStatusData(
    val status : Int ,
    val reason : String
)
