/*
 * Sets the shared flag to true and then clears focus through the focus manager. Both values of
 * kind run these same two steps in the same order.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class ClearFocusAction(
    private val focusManager: FocusManager,
    private val flagState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                flagState.value = true
                focusManager.clearFocus()
            }
            else -> {
                flagState.value = true
                focusManager.clearFocus()
            }
        }
    }
}
