// Stand-in for PointerInputEventHandler and Modifier.pointerInput(key1, handler) of Compose UI 1.8,
// which the pom's Compose 1.7.6 lacks: the handler is run as the pointerInput block of 1.7.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

fun Modifier.pointerInput(key1: Any?, handler: PointerInputEventHandler): Modifier =
    pointerInput(key1) { with(handler) { invoke() } }
