/*
 * Pairs a response code with its MyTaskData payload, both Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class MyTaskBean(
        val data: MyTaskData,
        val code: Int
): Serializable
