package app.rubrics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount.MyRubricsItem
import app.screens.Layout2
import app.ui3.BasketSectionViewModel
import app.ui3.RubricsSelection
import ui.AvmLayouts.rememberVm
import ui.ThemeColors
import ui.UiTokens

/**
 * The my-rubrics sheet: the section's rubrics with the user's own checked, then back and save.
 * Save commits the checked set, calls onSave and closes through onClose (the caller hands the
 * layer of the picker it was opened from) and then its own layer, as the other modal screens close.
 */
@Composable
internal fun MyRubricsConfigScreen(isLightTheme: Boolean, sectionItem: MyRubricsItem, onClose: () -> Unit, onSave: () -> Unit) {
    // The colours are rebuilt only when the theme flips, so readers of the local keep one instance.
    val colors = remember(isLightTheme) { ThemeColors(isLightTheme) }
    CompositionLocalProvider(UiTokens.localColors provides colors) {
        val viewModel = rememberVm(sectionItem) { BasketSectionViewModel(sectionItem) }.first
        val selection = remember(viewModel) { RubricsSelection(viewModel) }
        val layer = Layout2.LocalLayer.current
        // The background goes before statusBarsPadding, so it also fills the status bar area.
        Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding().padding(top = 4.dp)) {
            RubricsConfigContent(colors, { onClose(); layer.dismiss() }, viewModel, selection, onSave).columnContent(this)
        }
    }
}
