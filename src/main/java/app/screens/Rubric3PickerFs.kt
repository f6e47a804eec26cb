/*
 * Provides a full-screen picker over a list of rubrics, plus a clickable text row for single
 * entries. The picker builds a view model from the list and hands it, the pick callback, the
 * current layer and an optional button to a shared picker body. JvmName annotations set the class
 * and method names seen from Java.
 */
@file:JvmName("Rubric3PickerFs")

package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount.Rubric3Ui
import app.ui3.RubricGroupsState
import app.ui3.RubricGroupsViewModel
import ui.AvmLayouts
import ui.UiTokens

@Composable
@JvmName("Rubric3Item")
fun Rubric3ItemView(title: String, onClick: () -> Unit) {
    val theme = UiTokens.localColors.current
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 6.dp)
            .padding(horizontal = AvmLayouts.defaultSpacing),
        color = theme.primaryText,
    )
}

@Composable
@JvmName("Rubric3Picker")
fun Rubric3PickerFs(_rubrics3Ui: List<Rubric3Ui>, _onPick: (Any?) -> Unit, button: Pair<String, () -> Unit>?) {
    val layoutState = Layout2.LocalLayer.current
    // Keyed on the list, so passing a different list builds a new view model; only the state half
    // of the returned pair is used.
    val viewModel: RubricGroupsState = AvmLayouts.rememberVm(key = _rubrics3Ui) {
        RubricGroupsViewModel(_rubrics3Ui)
    }.second
    val theme = UiTokens.localColors.current
    AvmLayouts.VStack(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.background)
            .statusBarsPadding(),
    ) {
        Rubric3PickerFsShared(
            viewModel = viewModel,
            onPick = _onPick,
            layoutState = layoutState,
            theme = theme,
            button = button,
        )
    }
}
