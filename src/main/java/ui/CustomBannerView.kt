/*
 * Shows a banner in a ZStack placed below the caller's top padding, and reports each tap by
 * passing back the same banner, which may be null.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.discount.InstantParser
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.defaultSpacing

@Composable
fun CustomBannerView(
    banner: InstantParser?,
    topPadding: Dp,
    onBannerClick: (InstantParser?) -> Unit
) {
    // Both paddings come before clickable, so the padded margins are not part of the tappable
    // area.
    ZStack(
        Modifier
            .padding(top = topPadding)
            .padding(horizontal = defaultSpacing)
            .clickable(
                onClick = { onBannerClick(banner) }
            )
    ) {
        BannerContent(banner = banner)
    }
}
