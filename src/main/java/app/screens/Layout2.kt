/*
 * Holds the shared pieces of the modal layer: the composition locals for the sheet host and the
 * current modal entry, the scrim color, and the fade transitions. LayoutView provides a single
 * SheetHost to its subtree and hands the content, host and keyboard controller to
 * LayoutViewContent.
 */
package app.screens

import androidx.compose.animation.core.spring
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

internal object Layout2 {
    /**
     * Reading either local without a provider above it throws at read time, because the default
     * factories throw.
     */
    val LocalLayout: ProvidableCompositionLocal<SheetHost> =
        compositionLocalOf { throw Exception("No LocalLayout") }

    @JvmField
    val LocalLayer: ProvidableCompositionLocal<ModalEntry> =
        compositionLocalOf { throw Exception("No LocalLayer") }

    /**
     * ARGB black with alpha 0x99, so the scrim is partly see-through.
     */
    val scrimColor: Color = Color(0x99000000)

    /**
     * A stiffness of 1500 equals Compose's Spring.StiffnessMedium. Enter and exit use the same
     * spring.
     */
    val enterTransition: EnterTransition = fadeIn(animationSpec = spring(stiffness = 1500.0f))

    val exitTransition: ExitTransition = fadeOut(animationSpec = spring(stiffness = 1500.0f))

    @Composable
    fun LayoutView(content: @Composable (() -> Unit)) {
        // remember makes each recomposition provide the same SheetHost instance.
        val sheetHost = remember { SheetHost() }
        // This can be null when no software keyboard controller is available. It is passed on
        // unchanged.
        val focus = LocalSoftwareKeyboardController.current
        CompositionLocalProvider(
            LocalLayout provides sheetHost
            , content = { LayoutViewContent(content, sheetHost, focus) }
        )
    }
}
