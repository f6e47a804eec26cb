/*
 * Saves a custom basket name typed into a text field. With no basket selected, it creates a new
 * custom basket; otherwise it renames the selected one. The typed text is trimmed, and the create
 * or rename call is launched in the app scope. Its completion callback sets the target state to
 * null.
 */
package app.rubrics.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.basket.createBasketCustom
import app.basket.renameBasketCustom
import app.di.FileUtils.appScope
import app.messaging.MessageUtils.launchInScope as launchJob
import app.ui3.BasketPayload

internal class RubricActionLambda(
    private val selectionState: MutableState<BasketPayload?>,
    private val kind: MutableState<TextFieldValue>,
    private val target: MutableState<BasketPayload?>,
) : () -> Unit {
    public override fun invoke() {
        // A null selection and a selection whose basketCustom is null both take the create path.
        val custom = selectionState.value?.basketCustom
        if (custom == null) {
            val text = kind.value.text
            val onDone = { target.value = null }
            val name = text.trim()
            // Blank input is ignored
            if (name != "") {
                launchJob(appScope()) { createBasketCustom(name, onDone) }
            }
        } else {
            val text = kind.value.text
            val onDone = { target.value = null }
            val name = text.trim()
            if (name != "") {
                launchJob(appScope()) { renameBasketCustom(custom, name, onDone) }
            }
        }
    }

}
