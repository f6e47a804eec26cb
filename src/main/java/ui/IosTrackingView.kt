/*
 * Draws the tracking-request row as a rounded card whose body is left to ContentLambda kind 9,
 * given the item and the current palette; the card itself supplies only the frame and the tap.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cards.ContentLambda
import app.ui3.EmptyEvent

object IosTrackingView {
    /** The tracking-request row of a section (app/cards/ContentLambda kind 9): a tap hands the request to [onClick]. */
    @JvmStatic
    @Composable
    fun DrawIosTrackingView(item: EmptyEvent, onClick: () -> Unit) {
        val colors = UiTokens.localColors.current
        // The outer padding comes before clip and background, so the card stands inset from the
        // edges; clickable after clip keeps the ripple rounded, and the inner 16 dp lies inside
        // the tap area.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AvmLayouts.defaultSpacing, vertical = 8.dp)
                .clip(UiTokens.roundedShape)
                .background(colors.background)
                .clickable(onClick = onClick)
                .padding(16.dp),
        ) { ContentLambda(9, item, colors).invoke(this, currentComposer, 0) }
    }
}
