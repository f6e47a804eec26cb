package app.cardview

import androidx.compose.runtime.Composable
import app.report.ShowCardData
import app.screens.Layout2
import app.screens.ModalEntry
import app.seldenex.SeldeNexDetails

/**
 * A bonus card opened from the home screen, shown in its own layer: the card screen, whose close
 * button dismisses that layer.
 */
@Composable
fun CardDataView(showCardData: ShowCardData) {
    val layer: ModalEntry = Layout2.LocalLayer.current
    SeldeNexDetails(showCardData) { layer.dismiss() }
}
