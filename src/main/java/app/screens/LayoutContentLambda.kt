/*
 * Renders one modal entry. Kind 1 is the entry point. It stacks a scrim (kind 2) and the entry's
 * content (kind 0), and each runs in its own AnimatedVisibility driven by the entry's
 * visibleState.
 */
package app.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ui.AvmLayouts

internal class LayoutContentLambda(val viewState: ModalEntry, val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?) {
        // The scope is cast without a check. Kinds 0 and 2 need an AnimatedVisibilityScope, and
        // kind 1 needs a BoxScope.
        when (kind) {
            0 -> {
                scope as AnimatedVisibilityScope
                // Back presses are caught only while the entry is visible. remember(viewState)
                // keeps one callback object until the entry changes.
                BackHandler(enabled = viewState.visibleState.value, onBack = remember(viewState) { DeferredAction(viewState, 4) })
                viewState.content()
            }

            1 -> {
                scope as BoxScope
                // The scrim is composed first, so the Box draws it beneath the content. It always
                // uses the shared fade, while the content uses the entry's own animations.
                AnimatedVisibility(visible = viewState.visibleState.value, enter = Layout2.enterTransition, exit = Layout2.exitTransition, content = { LayoutContentLambda(viewState, 2)(this) })
                AnimatedVisibility(visible = viewState.visibleState.value, enter = viewState.enterAnimation, exit = viewState.exitAnimation, content = { LayoutContentLambda(viewState, 0)(this) })
            }

            else -> {
                scope as AnimatedVisibilityScope
                val t = Modifier.fillMaxSize().background(Layout2.scrimColor)
                // Clicks on the scrim are ignored unless the entry is dismissible. Otherwise they
                // run a DeferredAction of kind 5.
                AvmLayouts.BoxContainer(t.clickable(enabled = viewState.dismissible, onClick = remember(viewState) { DeferredAction(viewState, 5) }))
            }
        }
    }
}
