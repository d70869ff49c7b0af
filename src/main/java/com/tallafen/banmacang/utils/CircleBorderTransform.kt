/*
 * Extends Glide's circle crop so that, after the round bitmap is produced, a circular stroke of
 * the given width and color is drawn on top of it. equals, hashCode and updateDiskCacheKey all
 * derive from the same width and color. This lets Glide's caches reuse a result only for
 * transforms with matching border settings.
 */
package com.tallafen.banmacang.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.security.MessageDigest
import kotlin.math.min

class CircleBorderTransform(private val borderWidth: Float, private val borderColor: Int) : CircleCrop() {

    private var borderPaint: Paint

    init {
        borderPaint =  Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(bitmap)
        // The radius is reduced by half the stroke width because a stroke is centred on its path.
        // For a 100×100 bitmap and width 4 the radius is 48, so the ring covers 46 to 50 and stays
        // inside the bitmap.
        canvas.drawCircle(bitmap.width/2f ,bitmap.height/2f ,min(bitmap.width/2f,bitmap.height/2f)-borderWidth/2 ,borderPaint)
        // Detaches the canvas from the bitmap before the bitmap is handed back to Glide.
        canvas.setBitmap(null)
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * (31 * ID.hashCode() + borderWidth.hashCode()) + borderColor

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID;$borderWidth;$borderColor".toByteArray(Charsets.UTF_8))
    }

    private companion object {
        const val ID = "com.tallafen.banmacang.utils.CircleBorderTransform"
    }
}
