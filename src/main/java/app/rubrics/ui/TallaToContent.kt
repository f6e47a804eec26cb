package app.rubrics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tallato.AdWaterMark
import app.tallato.AnalyticsEvent
import app.tallato.PartnerInfoBottomSheet
import app.tallato.reportClickEvent
import app.tallato.toSp
import image.RemoteImage
import partner.toPartnerInfo
import raldavia.model.TallaToUiModel
import ui.AvmLayouts
import ui.UiTokens

/**
 * The partner banner card: 86dp high with 16dp rounded corners on the banner's own background
 * colour; title and description on the left, the 104dp image on the right. A tap reports the click
 * and hands the banner url to sendSubsidySegmentClick. The "Реклама" mark at the bottom end opens
 * the partner sheet, whose links also go to sendSubsidySegmentClick.
 */
@Composable
fun TallaToContent(
    isLightTheme: Boolean,
    modifier: Modifier,
    model: TallaToUiModel,
    sendSubsidySegmentClick: (String) -> Unit,
) {
    val cornerRadius = 16.dp
    val imageWidth = 104.dp
    val textColor = AvmLayouts.parseHexColor(model.textColor)
    // The partner sheet's visibility belongs to this banner alone and starts hidden.
    var infoVisible by remember { mutableStateOf(false) }
    Box(
        modifier
            .fillMaxWidth()
            .height(86.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(AvmLayouts.parseHexColor(model.backgroundColor))
            .clickable {
                reportClickEvent(AnalyticsEvent.tallato_banner_click, model)
                model.url?.let(sendSubsidySegmentClick)
            },
    ) {
        // The texts stop where the image starts, so they never run under it.
        Column(
            Modifier.padding(vertical = 8.dp).padding(start = cornerRadius, end = imageWidth),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = model.title,
                color = textColor,
                fontSize = 12.dp.toSp(),
                fontWeight = FontWeight.Bold,
                lineHeight = 11.dp.toSp(),
            )
            Spacer(Modifier.size(2.dp))
            Text(
                text = model.description,
                modifier = Modifier.height(IntrinsicSize.Max),
                color = textColor,
                fontSize = 10.dp.toSp(),
                fontWeight = FontWeight.Medium,
                lineHeight = 9.dp.toSp(),
            )
        }
        RemoteImage(
            model.image,
            null,
            Modifier.fillMaxHeight().width(imageWidth).align(Alignment.CenterEnd),
            ContentScale.FillHeight,
        )
        // Drawn last, so it lies over the image at the bottom end.
        AdWaterMark(UiTokens.localColors.current, Modifier.align(Alignment.BottomEnd)) { infoVisible = true }
    }
    // Not a child of the banner box, so the banner's size and clip do not apply to the sheet.
    if (infoVisible) {
        PartnerInfoBottomSheet({ infoVisible = false }, model.partner.toPartnerInfo(model.url), sendSubsidySegmentClick)
    }
}
