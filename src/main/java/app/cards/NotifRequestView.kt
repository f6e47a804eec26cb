/*
 * Places the notification prompt as a full-width row with rounded corners and a background colour.
 * Its content comes from NotifRequestRowContent, which gets the theme colours and the enable
 * callback.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui3.EmptyEvent2
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens

@Composable
fun NotifRequestView(
    notifRequest: EmptyEvent2,
    companyShape: Shape,
    enableNotifRequest: () -> Unit
) {
    val colors: ThemeColors = (UiTokens.localColors.current)
    // The padding comes before clip and background, so the outer margins stay transparent and only
    // the inner area is rounded and filled.
    AvmLayouts.HStack(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = (AvmLayouts.defaultSpacing))
            .padding(top = 16.dp, bottom = 8.dp)
            .clip(companyShape)
            .background(colors.background),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            with(NotifRequestRowContent(colors, notifRequest, enableNotifRequest)) { content() }
        }
    )
}
