package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.resource.SliderScope
import image.RemoteImage
import ui.AvmLayouts.defaultSpacing

/**
 * The custom slider's pictures side by side in the caller's row, each offsetX dp wide; a tap hands
 * the picture's link to onSliderClick. Nothing is drawn for a missing slider.
 */
@Composable
fun SliderContainer(slider: SliderScope?, offsetX: Float, onSliderClick: (String) -> Unit) {
    slider?.items?.forEach { link ->
        RemoteImage(
            link.imageUrl,
            null,
            Modifier
                .padding(start = defaultSpacing)
                .width(offsetX.dp)
                .clickable { link.label?.let(onSliderClick) },
            contentScale = ContentScale.FillWidth,
        )
    }
}
