package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.report.ShowCardData
import app.ui3.AddCardSection
import app.ui3.CardItem
import app.ui3.ItemsByKey
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens

/**
 * One row of the cards tab: its cells share the width equally. A card opens on tap, the add-card
 * cell starts adding a card, and an empty cell only keeps the place of a missing second card.
 */
@Composable
internal fun RowScope.CardsChunkRow(
    cardsChunk: ItemsByKey,
    colors: ThemeColors,
    newCardClick: () -> Unit,
    cardClick: (ShowCardData) -> Unit,
) {
    cardsChunk.items.forEachIndexed { index, cell ->
        if (index > 0) Spacer(Modifier.width(AvmLayouts.defaultSpacing))
        val cellModifier = Modifier.weight(1f).clip(UiTokens.roundedShape)
        when (cell) {
            is CardItem -> Box(cellModifier.clickable { cardClick(cell.data) }) {
                CardsChunkContent(cell.data, colors).invoke(this)
            }
            is AddCardSection -> Box(cellModifier.clickable(onClick = newCardClick), contentAlignment = Alignment.Center) {
                Text(text = cell.label, color = colors.accent)
            }
            else -> Spacer(Modifier.weight(1f))
        }
    }
}
