/*
 * Wraps a click callback as a composable function value, and draws one of three button layouts
 * picked by an integer kind.
 */
package onboarding.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.ModalComponents as Dimens
import ui.AvmLayouts.HStack
import ui.ModalComponents.ModalButtonPrimary
import ui.ModalComponents.ModalButtonsWrapper
import ui.UiTokens

/**
 * Because it implements the composable function type, an instance can go wherever a composable
 * slot lambda is expected. The kind and the callback are fixed when it is built.
 */
class ComposableSlot(
    private val kind: Int,
    private val callback: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kind 0 gives a text button and kind 1 the primary modal button. Any other value,
        // negatives included, falls through to the padded row.
        when (kind) {
            0 -> {
                TextButton(onClick = callback) {
                }
            }

            1 -> ModalButtonPrimary(
                text = "Выбрать",
                accent = UiTokens.localColors.current.accent,
                onClick = callback
            )

            else -> {
                // The row has no start inset and 10dp above and below. Its end inset comes from
                // the shared horizontal padding.
                HStack(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 10.dp,
                        end = Dimens.horizontalPadding,
                        bottom = 10.dp
                    ),
                    content = {
                        // This kind's callback is a plain function, which the wrapper's content calls.
                        ModalButtonsWrapper({ callback() })
                    }
                )
            }
        }
    }
}
