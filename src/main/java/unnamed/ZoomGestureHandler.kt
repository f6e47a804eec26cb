package unnamed

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs detectTransformGestures for the lifetime of pointer input and passes every update to
 * DragPanUpdater along with all four states.
 */
class ZoomGestureHandler(
    @JvmField val scaleState: MutableState<Any?>,
    @JvmField val offsetState: MutableState<Any?>,
    @JvmField val panState: MutableState<Any?>,
    @JvmField val sizeState: MutableState<Any?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures(
            onGesture = DragPanUpdater(
                scaleState, offsetState, panState, sizeState
            )
        )
    }
}
