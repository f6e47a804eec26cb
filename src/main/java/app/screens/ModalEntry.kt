package app.screens

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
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
    content: ComposableLambda,
) {
    /**
     * A ComposableLambda is also a (Composer, Int) -> Any? function, so it is exposed through that
     * type.
     */
    val content: (Composer, Int) -> Any? = content

    val visibleState = mutableStateOf(false)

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
