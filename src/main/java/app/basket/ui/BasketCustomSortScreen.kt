/*
 * Lays out a full-screen column with a scroll shadow, a list filled by sortItems, and a close
 * button below it. The dragged-id and expansion states are remembered here and handed to
 * sortItems, so they survive recomposition while the list rebuilds.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui3.BasketViewModel
import time.CloseButton
import time.ScrollShadow
import ui.UiTokens.localColors
import ui.AvmLayouts.rememberVm

@Composable
fun BasketCustomSortVm(
    close: () -> Unit,
) {
    val (vm, state) = rememberVm { BasketViewModel() }
    val colors = localColors.current
    // Starts as null and is passed as a MutableState, so sortItems can both read and update it.
    val draggedId = remember { mutableStateOf<Int?>(null) }
    // Holds a Float starting at 0f, whatever its name suggests.
    val isExpanded = remember { mutableStateOf(0f) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding()
    ) {
        // ScrollShadow and LazyColumn share this state, so the shadow sees the list's real scroll
        // position.
        val listState = rememberLazyListState()
        ScrollShadow(listState, colors.background)
        // weight(1f) gives the list only the height left after CloseButton, keeping the button on
        // screen at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState
        ) {
            sortItems(vm, state, colors, draggedId, isExpanded)
        }
        CloseButton(close = { close() })
    }
}
