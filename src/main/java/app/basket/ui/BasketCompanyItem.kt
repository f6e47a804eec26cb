/*
 * Draws the header for one purchase group, with an image, the group name, its total amount and a
 * tappable label, above a DeletionBlockView for the group's sections. The label and the deletion
 * block share one remembered boolean. Tapping the label flips that boolean, which changes the
 * label text, and the deletion block receives the same state holder.
 */
package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.PurchaseGroupUi
import image.RemoteImage as AsyncImage
import ui.UiTokens

/**
 * Start padding before the image, applied outside the clip so it stays transparent and untappable.
 */
val ItemPadding: Dp = 12.dp

@Composable
fun BasketCompanyItem(item: PurchaseGroupUi) {
    // Kept across recompositions but starts again at false when this item leaves composition. It
    // is passed on as the MutableState itself, so DeletionBlockView and the label below both read
    // the same value.
    val showHistory = remember { mutableStateOf(false) }
    val colors = UiTokens.localColors.current

    Column(modifier = Modifier.padding(top = 40.dp, bottom = 16.dp),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                url = item.firstItemTitle, contentDescription = item.name,
                modifier = Modifier
                    .padding(start = ItemPadding)
                    .clip(UiTokens.pillShape)
                    .clickable(onClick = {})
                    .size(itemHeight), contentScale = ContentScale.Fit
            )
            Column(modifier = Modifier.padding(start = 10.dp)) {
                Text(
                    text = item.name,
                    color = colors.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(top = 4.dp),
                )

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = item.totalAmount,
                        color = colors.primaryText,
                        fontSize = labelFontSize,
                    )

                    // When showHistory is true the label reads "Отмена", otherwise "Очистить". The
                    // outer 4.dp start padding sits before the clip, so it is outside the tap
                    // area. The inner 4.dp horizontal padding comes after clickable, so it widens
                    // the tap target and the rounded ripple.
                    Text(
                        text = if (showHistory.value) "Отмена" else "Очистить",
                        color = colors.accent,
                        fontSize = labelFontSize,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .clip(UiTokens.roundedShape)
                            .clickable(onClick = { showHistory.value = !showHistory.value })
                            .padding(horizontal = 4.dp),
                    )
                }
            }
        }
        // The holder is passed, not showHistory.value, so a toggle from either side reaches both
        // composables.
        DeletionBlockView(showHistory, item.sections)
    }
}
