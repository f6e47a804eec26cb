/*
 * Draws the overlay's close action as a single centred text rather than a button widget, coloured
 * with the current palette's accent.
 */
package time

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.UiTokens

/** A full-width "Закрыть" button at the bottom of a full-screen overlay; a tap runs [close]. */
@Composable
fun CloseButton(close: () -> Unit) {
    // clickable comes before both paddings, so the tap area also covers the navigation-bar inset
    // and the 16 dp above and below the label.
    Text(
        "Закрыть",
        Modifier.fillMaxWidth().clickable { close() }.navigationBarsPadding().padding(vertical = 16.dp),
        color = UiTokens.localColors.current.accent,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}
