/*
 * Shows or hides a block of deletion buttons with AnimatedVisibility, driven by a shared
 * MutableState<Boolean>. The block's content gets that same state, so it can hide itself.
 */
package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ui.UiTokens.localColors
import app.ui3.ListSection as DeletionModel

/**
 * Shared exit: the block shrinks toward its top while fading, both springs with stiffness 1500f.
 */
val exitTransition =
    shrinkVertically(spring(stiffness = 1500f), shrinkTowards = Alignment.Top) +
        fadeOut(spring(stiffness = 1500f))

val spacing = 12.dp

@Composable
fun DeletionBlockView(
    isVisible: MutableState<Boolean>,
    deletionButtons: List<DeletionModel>,
    transition: EnterTransition = fadeIn()
) {
    val colors = localColors.current
    AnimatedVisibility(
        visible = isVisible.value,
        enter = transition,
        exit = exitTransition,
    ) {
        // DeletionBlockLambda returns a function that is called with this AnimatedVisibilityScope
        // as its receiver.
        DeletionBlockLambda(colors, deletionButtons, isVisible)(this)
    }
}
