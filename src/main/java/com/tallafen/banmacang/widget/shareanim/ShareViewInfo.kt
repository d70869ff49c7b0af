package com.tallafen.banmacang.widget.shareanim

import java.io.Serializable

/**
 * Size and window position of a view taking part in the shared-image animation. Serializable so
 * it can travel in an Intent between the two screens.
 */
data class ShareViewInfo(val width: Int, val height: Int, val x: Float, val y: Float) : Serializable
