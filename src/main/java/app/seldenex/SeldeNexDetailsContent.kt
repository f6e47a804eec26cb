/*
 * Draws the loyalty card screen as one centred column on the card's background colour: a close
 * button at the end, the title, the barcode once the view model's state holds a bitmap, then the
 * code title and description. useDarkIcons only picks black or white for every text.
 */
package app.seldenex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.report.ShowCardData
import ui.AvmLayouts

/**
 * The card screen: its title on the card colour, the barcode drawn from the card number once the
 * view model has generated it, and the number under it.
 */
@Composable
fun SeldeNexDetailsContent(
    useDarkIcons: Boolean,
    showCardData: ShowCardData,
    close: () -> Unit
) {
    // Only the state half of the remembered pair is used here; its barCodeBitmap decides whether
    // the image is drawn.
    val (_, state) = AvmLayouts.rememberVm(showCardData) { SeldeNexViewModel(showCardData) }
    val textColor = if (useDarkIcons) Color.Black else Color.White
    Column(
        Modifier
            .fillMaxSize()
            .background(AvmLayouts.parseHexColor(showCardData.bgColor))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(onClick = close, modifier = Modifier.align(Alignment.End)) {
            Text("Закрыть", color = textColor)
        }
        Text(showCardData.title, color = textColor)
        // While the bitmap is null nothing takes its place, so the texts below move up under the
        // title.
        state.barCodeBitmap?.let {
            // FilterQuality.None keeps the bars' edges sharp when the bitmap is stretched to full
            // width, and the padded white background surrounds the code on any card colour.
            Image(
                bitmap = it,
                contentDescription = showCardData.code,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                contentScale = ContentScale.FillWidth,
                filterQuality = FilterQuality.None
            )
        }
        Text(showCardData.codeTitle, color = textColor)
        Text(showCardData.desc, color = textColor)
    }
}
