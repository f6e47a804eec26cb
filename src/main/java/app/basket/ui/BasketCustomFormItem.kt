/*
 * Renders the collapsed entry row for adding a custom basket item: a tappable hint line with a
 * hairline underline, followed by a save button. Neither part saves anything; both only call
 * showCustomForm(true) so the caller can open the full editing form.
 */
package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui3.EmptyUiEvent
import ui.Divider as HairlineDivider
import ui.UiTokens

@Composable
fun BasketCustomFormItem(
    showCustomForm: (Boolean) -> Unit,
    item: EmptyUiEvent,
) {
    val styles = UiTokens.localColors.current
    Row(
        Modifier.padding(
            start = 10.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 4.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Modifier order matters: the 16dp end gap sits outside the tap area, clip comes before
        // clickable so the ripple stays inside the small rounded shape, and the paddings after
        // clickable lie inside the tappable region.
        Column(
            Modifier.padding(
                end = 16.dp,
            ).weight(1f)
                .clip(UiTokens.smallShape)
                .clickable(onClick = { showCustomForm(true) })
                .padding(horizontal = 6.dp).padding(top = 4.dp, bottom = 1.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "Пример: молоко 1л",
                color = styles.primaryText,
                modifier = Modifier.padding(top = 1.dp)
            )
            HairlineDivider(styles.inputBorder, Modifier.padding(2.dp))
        }
        blueRoundedButton("Сохранить", Modifier, onClick = { showCustomForm(true) })
    }
}
