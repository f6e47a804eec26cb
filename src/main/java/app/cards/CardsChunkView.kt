/*
 * Lays out one chunk of cards as a horizontal row, padded 16 dp at the top and by the default
 * spacing on each side. It hands the chunk, theme colors and both click callbacks to
 * CardsChunkRow.
 */
package app.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.report.ShowCardData
import ui.AvmLayouts
import ui.UiTokens
import app.ui3.ItemsByKey

@Composable
fun ShowCardsChunk(
    cardsChunk: ItemsByKey,
    newCardClick: () -> Unit,
    cardClick: (ShowCardData) -> Unit,
) {
    // Colors are read from the current composition local, so the row follows the active theme.
    val colors = UiTokens.localColors.current

    AvmLayouts.HStack(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = AvmLayouts.defaultSpacing)
            .fillMaxWidth()
    ) {
        CardsChunkRow(cardsChunk, colors, newCardClick, cardClick)
    }
}
