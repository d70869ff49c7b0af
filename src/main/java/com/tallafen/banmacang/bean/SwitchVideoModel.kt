package com.tallafen.banmacang.bean

/**
 * One selectable stream of the video player: name is the quality label, url the stream.
 */
data class SwitchVideoModel(
    val name: String? = null,
    val url: String? = null
)
