/*
 * Builds a store-picking dialog: AddCardsDialog opens a Material3 BasicAlertDialog whose body is
 * CardsAddDialogContent, which draws StoreChooserContent inside a MaterialTheme with colors picked
 * from the system dark-mode setting. Each card is drawn as one AddCardItem row. Every tap is
 * passed straight to a caller callback, and nothing here closes the dialog, so the caller decides
 * when to hide it.
 */
package norsara

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import image.RemoteImage as AsyncImage
import ui.ThemeColors
import ui.UiTokens

/**
 * One tappable row per card: a 48 dp circular, cropped image loaded from the card's state input,
 * then its state message, which takes all the width left after the image and the 16 dp gap. The
 * text color comes from UiTokens.localColors, not from the ThemeColors given to the surrounding
 * panel.
 */
@Composable
fun AddCardItem(
    item: StatePair,
    onCardClick: (StatePair) -> Unit,
) {
    val theme = UiTokens.localColors.current
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable { onCardClick(item) }) {
        AsyncImage(
            item.state.input,
            modifier = Modifier.size(48.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        Text(
            item.state.message,
            modifier = Modifier.weight(1f),
            color = theme.primaryText,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddCardsDialog(
    cardsCache: List<StatePair>,
    onDismiss: () -> Unit,
    onCompanyCardClick: (StatePair) -> Unit,
    addYourOwnCompanyCard: () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        modifier = Modifier.fillMaxWidth(),
        content = { CardsAddDialogContent(cardsCache, onDismiss, onCompanyCardClick, addYourOwnCompanyCard) },
    )
}

@Composable
fun CardsAddDialogContent(
    cardsCache: List<StatePair>,
    onDismiss: () -> Unit,
    onCompanyCardClick: (StatePair) -> Unit,
    addYourOwnCompanyCard: () -> Unit,
) {
    // The light flag is read on each composition, and a new ThemeColors and StoreChooserContent
    // are built each time, with the instance invoked at once.
    val isLight = !isSystemInDarkTheme()
    MaterialTheme {
        StoreChooserContent(ThemeColors(isLight), cardsCache, onCompanyCardClick, onDismiss, addYourOwnCompanyCard)()
    }
}
