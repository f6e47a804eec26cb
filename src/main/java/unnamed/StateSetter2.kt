/*
 * Writes a callback's argument into one MutableState, with the cast or conversion chosen by
 * variant; every call returns Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

import app.ui3.Scan

class StateSetter2(@JvmField val variant: Int, @JvmField val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // Size variants store width and height as an Offset, so IntSize(300, 200) becomes
            // Offset(300f, 200f); zoomable uses 0 and 1.
            0, 1 -> {
                val size: IntSize = p1 as IntSize
                state.value = Offset(
                    x = size.width.toFloat(),
                    y = size.height.toFloat()
                )
            }
            2, 3 -> {
                state.value = p1 as Scan
            }
            4 -> {
                state.value = (p1 as FocusState).isFocused
            }
            5 -> {
                state.value = p1 as TextFieldValue
            }
            else -> {
                // Any variant above 5 expects a String.
                state.value = p1 as String
            }
        }
        return Unit
    }
}
