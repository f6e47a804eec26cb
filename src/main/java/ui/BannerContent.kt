package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.discount.InstantParser
import image.RemoteImage

/**
 * The custom banner's picture, loaded from the banner's image URL across the full width; nothing
 * is drawn for a missing banner.
 */
@Composable
fun BannerContent(banner: InstantParser?) {
    Box(Modifier.fillMaxWidth()) {
        RemoteImage(banner?.message, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
    }
}
