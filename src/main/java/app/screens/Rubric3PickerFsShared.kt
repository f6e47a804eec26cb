/*
 * Builds one flat lazy list from nested groups. Each group adds one header item, then one item per
 * rubric, so the item count is the number of groups plus the number of all rubrics. The list takes
 * the column's remaining height through weight(1f), which keeps the optional button fixed below
 * it.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount.Rubric3Ui
import app.ui3.RubricGroupsState
import app.ui3.TitledItemList
import ui.AvmLayouts
import ui.ThemeColors

/**
 * The rubric picker's body: each rubric group under its title, then the optional button (its
 * label and action). Picking a rubric hands it to onPick and closes the picker's layer.
 */
@Composable
internal fun ColumnScope.Rubric3PickerFsShared(
    viewModel: RubricGroupsState,
    onPick: (Any?) -> Unit,
    layoutState: ModalEntry,
    theme: ThemeColors,
    button: Pair<String, () -> Unit>?,
) {
    // Because of weight(1f), a long list scrolls inside its share of the column and never pushes
    // the button off screen.
    LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
        for (group in viewModel.groups) {
            // These casts throw ClassCastException if a group is of another type, or if an element
            // of a group is not a Rubric3Ui.
            group as TitledItemList<*>
            item {
                Text(
                    text = group.title,
                    modifier = Modifier.padding(horizontal = AvmLayouts.defaultSpacing).padding(top = 12.dp, bottom = 4.dp),
                    color = theme.secondaryText,
                )
            }
            for (rubric in group.items) {
                rubric as Rubric3Ui
                // The items carry no keys, so they are identified by position. For example, two
                // groups of three rubrics give eight items, with the headers at 0 and 4.
                item {
                    // onPick runs before dismiss, so the caller receives the rubric while the
                    // layer still exists.
                    Rubric3ItemView(title = rubric.name) {
                        onPick(rubric)
                        layoutState.dismiss()
                    }
                }
            }
        }
    }
    // With a null button, the list fills the whole column. The button's action does not dismiss
    // the layer, unlike a rubric pick.
    if (button != null) {
        Text(
            text = button.first,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { button.second() }
                .padding(AvmLayouts.defaultSpacing),
            color = theme.accent,
        )
    }
}
