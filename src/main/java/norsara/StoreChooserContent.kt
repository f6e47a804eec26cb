/*
 * Lays out the store chooser panel: a rounded surface holding a title, a scrolling list of cards
 * and a row of two text buttons. StoreChooserContent keeps the colors, cards and callbacks as
 * constructor state and draws them only when invoked as a composable, so callers build an instance
 * and call it in one expression. A card tap reaches onCompanyCardClick through AddCardItem,
 * "ОТМЕНА" calls onCancel and "ДРУГОЙ МАГАЗИН" calls onOtherStoreClick.
 */
package norsara

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.ThemeColors

class StoreChooserContent(
    private val theme: ThemeColors,
    private val cards: List<StatePair>,
    private val onCompanyCardClick: (StatePair) -> Unit,
    private val onCancel: () -> Unit,
    private val onOtherStoreClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Clip comes before background, so the surface color is painted only inside the 16 dp
        // rounded corners. Padding comes last, so the content sits 16 dp inside that painted area.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(theme.surface)
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Выберите магазин", color = theme.primaryText, fontSize = 20.sp)

            Spacer(Modifier.height(12.dp))

            // weight(1f) gives the list only the height left after the title, spacer and button
            // row, so a long list scrolls while the buttons stay on screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // No item key is given, so rows are tracked by their position in cards.
                items(cards) { card ->
                    AddCardItem(card, onCompanyCardClick)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "ОТМЕНА",
                    color = theme.accent,
                    modifier = Modifier.clickable { onCancel?.invoke() },
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    "ДРУГОЙ МАГАЗИН",
                    color = theme.accent,
                    modifier = Modifier.clickable { onOtherStoreClick?.invoke() },
                )
            }
        }
    }
}
