/*
 * Lays out the body of the rubrics configuration screen. A scrolling list of rubric items fills
 * the free height, followed by a divider and a bottom toolbar with a back icon and a save button.
 * columnContent builds the column and hands the toolbar row's scope to rowContent, where a spacer
 * sits between the icon and the button. Pressing save commits the selection, notifies the caller
 * and then navigates back, in that order.
 */
package app.rubrics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import org.jetbrains.compose.resources.painterResource
import ui.DividerFg as DividerLine
import ui.rowSpacer as FlexSpacer
import ui.AvmLayouts.HStack
import ui.ThemeColors
import ui.AvmLayouts.defaultSpacing as contentPadding
import ui.UiTokens.pillShape
import app.ui3.BasketSectionViewModel as RubricsConfigViewModel
import app.ui3.RubricsSelection

internal class RubricsConfigContent(
    private val colors: ThemeColors,
    private val onBack: () -> Unit,
    private val viewModel: RubricsConfigViewModel,
    private val selection: RubricsSelection,
    private val onSave: () -> Unit,
) {
    @Composable
    fun columnContent(scope: ColumnScope) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = with(scope) { Modifier.weight(1.0f) },
            state = listState,
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            // Rubric rows come from the view model and the selection, so edits made in the list go
            // to the same selection that save commits.
            rubricsConfigItems(viewModel, colors, selection)
        }
        DividerLine(false, Modifier.padding(horizontal = contentPadding))
        // Bottom toolbar with the back and save actions
        HStack(
            modifier = Modifier.navigationBarsPadding().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            rowContent(this)
        }
    }

    @Composable
    fun rowContent(scope: RowScope) {
        // Modifier order sets the touch area. The 8dp start padding lies outside the 40dp clipped
        // clickable pill, and the inner 8dp padding leaves 40 - 2*8 = 24dp for the drawn icon.
        Icon(
            painterResource(ImageResources.arrowBack.value),
            contentDescription = "Назад",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(40.dp)
                .clip(pillShape)
                .clickable { onBack() }
                .padding(8.dp),
            tint = colors.primaryText,
        )
        // Called with the row scope as receiver, between the back icon and the save text.
        with(scope) { FlexSpacer() }
        Text(
            text = "Сохранить",
            modifier = Modifier
                .padding(end = contentPadding)
                .clip(pillShape)
                .background(colors.accent)
                .clickable {
                    // The selection is committed before onSave is called, and onBack runs last,
                    // after both have finished.
                    selection.commit()
                    onSave()
                    onBack()
                }
                .padding(horizontal = 10.dp, vertical = 2.dp),
            color = colors.buttonText,
        )
    }

}
