/*
 * Passes a stored value and the single argument to one of six static helpers chosen by kind, and
 * returns the helper's result. Kinds 0 to 4 each pick a named helper, and any other kind calls
 * ScrollState.a with the argument cast to Float.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.d0_2

class q(
    val value: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts value and p1 to the types its helper takes, so a mismatched kind
        // throws ClassCastException.
        return when (kind) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(value as ClickableNode, p1 as Offset)
            1 -> MarqueeModifierNode.a(value as ContentDrawScope, p1 as DrawScope)
            2 -> BasicTooltipKt.f(value as BasicTooltipState, p1 as DisposableEffectScope)
            3 -> BorderModifierNode.c(value as BorderModifierNode, p1 as CacheDrawScope)
            4 -> ClickableKt.a(value as d0_2, p1 as TraversableNode)
            else -> ScrollState.a(value as ScrollState, p1 as Float)
        }
    }
}
