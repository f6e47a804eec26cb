package app.graphics

import android.graphics.Canvas

/**
 * An image that can draw itself on a [Canvas], with its pixel size and its memory size in bytes.
 */
interface ImagePainter {
    /** Whether the same image may be handed to several users at once. */
    fun canShare(): Boolean

    fun getHeight(): Int

    fun getWidth(): Int

    val size: Long

    fun draw(canvas: Canvas)
}
