package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.Dp
import app.ui3.CardsViewModel
import app.ui3.ListItem
import app.ui3.MainState

/**
 * The rows of the companies section, one per list item, drawn by [ItemRenderer]; a tap on a card
 * chunk sets expandedState (the company-picker dialog), every other tap goes to onEvent.
 */
@Composable
fun CompaniesContent(
    itemWidth: Dp,
    expandedState: MutableState<Boolean>,
    onEvent: (Any?) -> Unit,
    state: MainState,
    vm: CardsViewModel,
) {
    @Suppress("UNCHECKED_CAST")
    val renderer = ItemRenderer(state.listItems as List<ListItem>, { onEvent(it) }, state, itemWidth.value, expandedState, vm)
    LazyColumn(Modifier.fillMaxSize()) {
        items(state.listItems.size) { index -> with(renderer) { Render(index) } }
    }
}
