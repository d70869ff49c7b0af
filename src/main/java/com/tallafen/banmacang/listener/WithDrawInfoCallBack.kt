/*
 * Receives the payee and payment account strings from an input step.
 */
package com.tallafen.banmacang.listener

interface WithDrawInfoCallBack {
    fun inputStr(payee: String, payAccount: String)
}
