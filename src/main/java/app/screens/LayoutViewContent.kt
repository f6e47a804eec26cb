package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import ui.AvmLayouts.ZStack
import ui.ModalComponents

/**
 * The body of Layout2.LayoutView (b.kt kind 4 with ContentRenderer kind 5): the screen [content]
 * first, then every open entry of [sheetHost] on top of it in the order they were added, each
 * provided as Layout2.LocalLayer to its own content.
 */
@Composable
internal fun LayoutViewContent(
    content: @Composable () -> Unit,
    sheetHost: SheetHost,
    keyboardController: SoftwareKeyboardController?,
) {
    ModalComponents.ModalContainer {
        content()
        for (entry in sheetHost.sheets) {
            key(entry) {
                // A new layer hides the keyboard and then fades in; dismiss() fades it out and
                // removes it from sheets.
                LaunchedEffect(entry) {
                    keyboardController?.hide()
                    entry.visibleState.value = true
                }
                CompositionLocalProvider(Layout2.LocalLayer provides entry) {
                    ZStack(modifier = Modifier.fillMaxSize(), alignment = entry.alignment) {
                        LayoutContentLambda(entry, 1)(this)
                    }
                }
            }
        }
    }
}
