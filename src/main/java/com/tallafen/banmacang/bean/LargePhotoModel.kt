package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * One picture for the full-screen viewer. Only url is read; callers pass "" for title and content.
 */
data class LargePhotoModel(
    val title: String? = null,
    val content: String? = null,
    val url: String? = null
) : Serializable
