/*
 * Adapts a bitmap to the image painter contract: dimensions come straight from the bitmap, drawing
 * places it at the canvas origin with no paint, and size reports its memory footprint in bytes.
 * Equality and hashing depend only on the wrapped bitmap, so two wrappers around the same bitmap
 * are interchangeable.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * An [ImagePainter] that is backed by an [android.graphics.Bitmap].
 */
class BitmapImage(val bitmap: Bitmap) : ImagePainter {

    override fun canShare(): Boolean = true

    override fun getHeight(): Int {
        return bitmap.height
    }

    override fun getWidth(): Int {
        return bitmap.width
    }

    /**
     * Prefers the bitmap's allocation size; if reading it throws, estimates width × height × bytes
     * per pixel, so a 100×50 RGB_565 bitmap gives 100*50*2 = 10000.
     */
    override val size: Long
        get() {
            val bitmap = this.bitmap
            // A recycled bitmap has no pixel memory left to measure, so the getter throws instead
            // of returning a number.
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bitmap " +
                        "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
                )
            }
            val byteCount = try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate the size from the pixel format.
                val bytesPerPixel = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bitmap.width * bitmap.height * bytesPerPixel
            }
            return byteCount.toLong()
        }

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapImage && bitmap == other.bitmap
    }

    override fun hashCode(): Int {
        return 31 * bitmap.hashCode() + true.hashCode()
    }

    override fun toString(): String {
        return "BitmapImage(bitmap=$bitmap, shareable=${true})"
    }
}
