package app.rubrics.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.cards.ContentLambda
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.BasketSectionViewModel
import app.ui3.FlaggedItem
import app.ui3.RubricsSelection
import app.ui3.Section
import ui.AvmLayouts.HStack
import ui.AvmLayouts.defaultSpacing
import ui.ThemeColors

/**
 * The my-rubrics sheet's list: each rubric group under its title, then one row per rubric with
 * its check; a tap on a row toggles the rubric in the selection.
 */
internal fun LazyListScope.rubricsConfigItems(
    viewModel: BasketSectionViewModel,
    colors: ThemeColors,
    selection: RubricsSelection,
) {
    for (section in viewModel.state.value.rubrics) {
        section as Section
        item {
            Text(
                text = section.title,
                modifier = Modifier.padding(horizontal = defaultSpacing).padding(top = 12.dp, bottom = 4.dp),
                color = colors.secondaryText,
            )
        }
        for (row in section.items) {
            row as FlaggedItem
            item {
                // The check follows the live selection, not the row built with the list.
                val state by viewModel.state.collectAsState()
                val checked = row.item.id in state.selectedIds
                HStack(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selection.toggle(row) }
                        .padding(horizontal = defaultSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title and its check: app/cards/ContentLambda kind 3, with the live check.
                    ContentLambda(3, FlaggedItem(checked, row.item), colors).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
