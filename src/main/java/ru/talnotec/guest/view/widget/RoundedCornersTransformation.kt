/*
 * Draws the source bitmap into a same-sized bitmap from the pool through a bitmap shader, clipped
 * to a rounded rectangle. The cache key, equals and hashCode all depend on radius and margin, so
 * Glide treats two instances with equal values as the same transformation.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners by radius pixels, drawing it margin pixels
 * in from every edge; outside the rounded shape the bitmap is transparent. The context is not
 * needed: Glide hands over the bitmap pool.
 */
class RoundedCornersTransformation(
        @Suppress("UNUSED_PARAMETER") context: Context,
        private val radius: Int,
        private val margin: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // With the shader at the origin, source pixels land on the same coordinates in the
            // result.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // Example: a 200x100 bitmap with margin 4 is drawn inside the rect from 4,4 to 196,96.
        val bounds = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(result).drawRoundRect(bounds, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and margin are in the key, so each combination gets its own disk cache entry.
        messageDigest.update("$ID$radius,$margin".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
            other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    /**
     * Instances with equal radius and margin hash the same, which keeps hashCode in line with
     * equals.
     */
    override fun hashCode() = ID.hashCode() + radius * 1000 + margin

    private companion object {
        const val ID = "ru.talnotec.guest.view.widget.RoundedCornersTransformation"
    }
}
