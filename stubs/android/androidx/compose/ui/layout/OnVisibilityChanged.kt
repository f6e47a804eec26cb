// Stand-in for Modifier.onVisibilityChanged of Compose UI 1.9, which the pom's Compose 1.7.6 lacks:
// calls callback(true) when at least minFractionVisible of the node lies inside its window, and
// callback(false) when it no longer does; only changes are reported (minDurationMs is not waited).
package androidx.compose.ui.layout

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.onVisibilityChanged(
    minDurationMs: Long = 0,
    minFractionVisible: Float = 1f,
    callback: (Boolean) -> Unit,
): Modifier = composed {
    val last = remember { arrayOfNulls<Boolean>(1) }
    onGloballyPositioned { coordinates ->
        val area = coordinates.size.width.toFloat() * coordinates.size.height
        val bounds = coordinates.boundsInWindow()
        val visible = area > 0f && bounds.width * bounds.height >= minFractionVisible * area
        if (last[0] != visible) {
            last[0] = visible
            callback(visible)
        }
    }
}
