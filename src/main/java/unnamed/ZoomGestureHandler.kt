/*
 * Pointer-input handler for zoomable: on each run it builds a DragPanUpdater over the four states
 * and feeds it every centroid, pan, zoom and rotation from detectTransformGestures. The
 * constructor takes scale, offset, pan, then size.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ZoomGestureHandler(
    @JvmField val scaleState: MutableState<Any?>,
    @JvmField val offsetState: MutableState<Any?>,
    @JvmField val panState: MutableState<Any?>,
    @JvmField val sizeState: MutableState<Any?>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val updater = DragPanUpdater(scaleState, offsetState, panState, sizeState)
        scope.detectTransformGestures(
            onGesture = { centroid, pan, zoom, rotation -> updater.invoke(centroid, pan, zoom, rotation) }
        )
    }
}
