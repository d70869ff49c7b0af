/*
 * Holds five string fields: access id, access secret, bucket, dir and host.
 */
package com.tallafen.banmacang.bean

data class OssUtilData(
        val access_id: String,
        val access_secrect: String,
        val bucket: String,
        val dir: String,
        val host: String
)
