package app.screens

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import kotlinx.coroutines.delay
import app.messaging.MessageUtils

class ModalEntry(
    val owner: SheetHost,
    val enterAnimation: EnterTransition,
    val exitAnimation: ExitTransition,
    val alignment: Alignment,
    val dismissible: Boolean,
    val onDismiss: () -> Unit,
    val content: @Composable () -> Unit,
) {
    val visibleState = mutableStateOf(false)

    /**
     * Set by HideKeyboardCoroutine once the keyboard is hidden, to ask for the layer to close.
     */
    @JvmField
    val closeRequested = mutableStateOf(false)

    val isOpen: Boolean
        get() = visibleState.value

    /**
     * onDismiss runs before the entry hides.
     */
    fun dismiss() {
        onDismiss()
        visibleState.value = false
        // Remove the entry once the exit animation has had time to run.
        MessageUtils.launchInAppScope {
            // Keep this delay at least as long as exitAnimation, or the entry leaves sheets
            // mid-animation.
            delay(500L)
            owner.sheets -= this@ModalEntry
        }
    }
}
