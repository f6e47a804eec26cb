/*
 * Shows a list of bonus cards under Material theming, and wraps it in a dialog that puts deletion
 * behind a confirmation. MyNorsaRaDialog gives MyNorsaRa its own onDelete, which stores the chosen
 * card and raises a warning in remembered state. The caller's onDelete runs only from the
 * warning's first callback. MySeldeNexItem draws one card row, where a tap opens the card and a
 * long press asks for deletion.
 */
@file:JvmName("NorsaRaKt")

package norsara

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import image.RemoteImage as AsyncImage
import app.report.ShowCardData as BonusCard
import ui.UiTokens.localColors as LocalColors
import ui.WarningAlertDialog

@Composable
fun MyNorsaRa(
    items: List<BonusCard>,
    openCardInfo: (BonusCard) -> Unit,
    onDelete: (BonusCard) -> Unit,
    onAddCard: () -> Unit,
    onDismiss: () -> Unit
) {
    // The flag is inverted from the system dark-mode setting, so it is true in light mode.
    val lightTheme = !isSystemInDarkTheme()
    MaterialTheme {
        // The returned composable is invoked directly with the current composer. The callbacks are
        // passed with onDismiss before onAddCard, which is not the order of this function's
        // parameters.
        MyNorsaRaContent(
            lightTheme,
            items,
            openCardInfo,
            onDelete,
            onDismiss,
            onAddCard
        )
            .invoke(currentComposer, 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyNorsaRaDialog(
    items: List<BonusCard>,
    openCardInfo: (BonusCard) -> Unit,
    onDelete: (BonusCard) -> Unit,
    onAddCard: () -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered, so the alert flag survives recomposition while the warning is up.
    var removeSeldeNexAlert by remember { mutableStateOf(false) }
    // Holds the last card whose deletion was requested. It is never reset to null.
    var removeSeldeNex by remember { mutableStateOf<BonusCard?>(null) }

    // The onDelete given to MyNorsaRa is replaced, so removing an item only records it and
    // raises a confirmation.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        content = {
            MyNorsaRa(
                items,
                openCardInfo,
                onDelete = {
                    // Deleting asks for confirmation first
                    removeSeldeNex = it
                    removeSeldeNexAlert = true
                },
                onAddCard,
                onDismiss
            )
        }
    )

    // The warning is composed alongside the BasicAlertDialog, not inside it.
    if (removeSeldeNexAlert) {
        WarningAlertDialog(
            {
                // The first callback deletes the stored card, if there is one, and then hides the
                // warning.
                removeSeldeNex?.let { onDelete(it) }
                removeSeldeNexAlert = false
            },
            { removeSeldeNexAlert = false },
            { removeSeldeNexAlert = false })
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("seldeNexItem")
fun MySeldeNexItem(
    seldeNex: BonusCard,
    onCardClick: (BonusCard) -> Unit,
    onDeleteClick: (BonusCard) -> Unit
) {
    Row(modifier = Modifier, Arrangement.Start, Alignment.Top) {
        val colors = LocalColors.current
        Row(
            modifier = Modifier.combinedClickable(onLongClick = { onDeleteClick(seldeNex) }) {
                onCardClick(seldeNex)
            },
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Crops the image into a 48dp circle with no content description.
            AsyncImage(
                seldeNex.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(48.dp).clip(CircleShape)
            )
            // weight(1f) lets the title take the leftover width, which pushes the label to the
            // row's end.
            Text(seldeNex.title, Modifier.weight(1f), color = colors.primaryText)
            // Clipping comes before background, so the fill is circular. Clickable comes before
            // padding, so the padding is tappable.
            val openModifier = Modifier
                .clip(CircleShape)
                .background(colors.surface)
                .clickable { onCardClick(seldeNex) }
                .padding(4.dp)
            // Tapping the label opens the card, just as tapping the row does.
            Text(
                text = "открыть",
                color = colors.accent,
                modifier = openModifier
            )
        }
    }
}
