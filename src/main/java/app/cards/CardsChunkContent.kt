/*
 * Draws one card tile inside a box. A transparent card icon spans the full width, and on top of it
 * sits either the card's remote image or, when there is no image URL, a centred column with the
 * logo and the title. The data supplies the URLs and text, and the colors supply the title tint.
 * invoke must be called during composition with the box scope that the tile sits in.
 */
package app.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.report.ShowCardData
import app.resources.ImageResources
import image.RemoteImage
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens

class CardsChunkContent(
    val data: ShowCardData,
    val colors: ThemeColors
) {

    @Composable
    fun invoke(boxScope: BoxScope) {
        with(boxScope) {
            Icon(
                painter = painterResource(ImageResources.cardTransparent.value),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            val url = data.imageUrl
            // A non-null imageUrl replaces the logo-and-title fallback entirely; the image is
            // fitted to width and clipped to the shared rounded shape.
            if (url != null) RemoteImage(
                url,
                null,
                Modifier.fillMaxWidth().clip(UiTokens.roundedShape),
                contentScale = ContentScale.Fit,
            ) else AvmLayouts.VStack(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is a 48 dp square with 4 dp of padding below it, which separates it
                // from the title.
                RemoteImage(
                    data.logo,
                    null,
                    Modifier
                        .padding(bottom = 4.dp)
                        .size(48.dp)
                        .clip(UiTokens.roundedShape),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = data.title,
                    color = colors.secondaryText,
                )
            }
        }
    }
}
