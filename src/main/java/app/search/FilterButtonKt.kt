/*
 * Draws pill-shaped filter chips from two pieces: FilterButtonWrapper gives a fixed-height
 * outlined pill that runs onClick when tapped, and FilterButtonText fills it with a label and an
 * optional badge. Every color is read from UiTokens.localColors, so the chip follows whatever
 * palette the surrounding composition provides. When the same flag is passed as enabled and
 * selected, a selected chip is filled with primaryText and its label is drawn in the background
 * color, while the badge inverts that pair again.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.UiTokens

/**
 * At default font scale, the label's 20 sp line height plus 2 dp above and below comes to 24 dp,
 * which fits inside this height.
 */
val buttonHeight = 25.dp

@Composable
fun FilterButtonText(
    text: String,
    badge: String?,
    selected: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The end padding drops from 8 to 4 dp only when a badge follows, leaving room for the
        // badge's own spacing.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 2.dp)
                .padding(start = 8.dp, end = (if (badge != null) 4 else 8).dp)
                .offset(y = Dp.Hairline),
            color = if (selected) { UiTokens.localColors.current.background } else { UiTokens.localColors.current.primaryText },
            fontSize = 13.sp,
            lineHeight = 20.sp,
        )
        // A null badge draws nothing, but an empty string still draws a small filled pill made of
        // its padding.
        if (badge != null) {
            // The 6 dp end padding comes before clip, so it sits outside the pill as a margin; the
            // padding after background lies inside the filled pill.
            Text(
                text = badge,
                modifier = Modifier
                    .padding(end = 6.dp).clip(UiTokens.pillShape)
                    .background(if (selected) { UiTokens.localColors.current.background } else { UiTokens.localColors.current.primaryText })
                    .padding(horizontal = 6.dp, vertical = 0.dp),
                color = if (selected) { UiTokens.localColors.current.primaryText } else { UiTokens.localColors.current.background },
                fontSize = 13.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
fun FilterButtonWrapper(
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its size or spacing applies outside the pill. clip
    // precedes background and clickable, so the fill and the press indication stay inside the
    // rounded shape. The click handler is attached whatever enabled is.
    Box(
        modifier = modifier
            .height(buttonHeight)
            .border(
                width = 1.dp,
                color = if (enabled) { UiTokens.localColors.current.primaryText } else { UiTokens.localColors.current.outline },
                shape = UiTokens.pillShape,
            )
            .clip(UiTokens.pillShape)
            .background(if (enabled) { UiTokens.localColors.current.primaryText } else { UiTokens.localColors.current.surface })
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) { content() }
}
