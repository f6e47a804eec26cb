/*
 * Calls one of three static helpers with the two stored values, cast to the types that helper
 * takes, and returns its result. Kind 0 calls BackgroundNode.a, kind 1 calls
 * MarqueeModifierNode.c, and any other kind calls FocusableNode.a.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.i0_2

class g_2(
    val kind: Int,
    val value: Any?,
    val v1: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> BackgroundNode.a(value as BackgroundNode, v1 as ContentDrawScope)
            1 -> MarqueeModifierNode.c(value as MarqueeSpacing, v1 as MarqueeModifierNode)
            else -> FocusableNode.a(value as i0_2, v1 as FocusableNode)
        }
    }
}
