/*
 * Saves four arguments for one of two static helpers and calls it once the last argument arrives
 * through invoke. The constructor chosen fixes kind: the Rect constructor sets 0 and routes to
 * BorderModifierNode.e, while the FloatArray constructor sets 1 and routes to MultiParagraph.a.
 * The fields change meaning with the kind and are cast back before each call.
 */
package androidx.compose.foundation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import java.io.Serializable
import kotlin.jvm.internal.f0_2
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.i0_2

class p_2 : (Any?) -> Any? {

    val kind: Int
    val value: Long
    /**
     * Holds a Rect for kind 0 and a FloatArray for kind 1.
     */
    val second: Any?
    val element: Serializable?
    val v1: Any?

    constructor(
        longValue: Long,
        arrayOfFloat: FloatArray,
        indexRef: g0_2,
        offsetRef: f0_2,
    ) {
        kind = 1
        value = longValue
        second = arrayOfFloat
        element = indexRef
        v1 = offsetRef
    }

    constructor(
        rect: Rect,
        holder: i0_2,
        longValue: Long,
        colorFilter: ColorFilter?,
    ) {
        kind = 0
        second = rect
        element = holder
        value = longValue
        v1 = colorFilter
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 must be a ContentDrawScope for kind 0 and a ParagraphInfo for kind 1, or the cast
            // throws ClassCastException.
            0 -> BorderModifierNode.e(
                second as Rect,
                element as i0_2,
                value,
                v1 as ColorFilter?,
                p1 as ContentDrawScope
            )
            else -> MultiParagraph.a(
                value,
                second as FloatArray,
                element as g0_2,
                v1 as f0_2,
                p1 as ParagraphInfo
            )
        }
    }
}
