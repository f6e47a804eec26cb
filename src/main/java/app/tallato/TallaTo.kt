/*
 * Renders a sponsored content block with an ad marker and reports ad analytics to AppMetrica.
 * TallaTo wraps TallaToContent in a default MaterialTheme, passes the system light/dark state,
 * forwards linkClick, and calls sendImpression when the block appears. AdWaterMark draws a small
 * tappable marker whose text size is fixed in dp through Dp.toSp.
 */
package app.tallato

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dormedor.skorolek.R
import app.rubrics.ui.TallaToContent
import raldavia.model.TallaToUiModel
import io.appmetrica.analytics.AppMetrica
import androidx.compose.ui.res.painterResource
import ui.ThemeColors

@Composable
fun TallaTo(
    model: TallaToUiModel,
    linkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Derived from the system dark mode setting alone.
    val isLightTheme = isSystemInDarkTheme().not()
    // Keyed on erid, so sendImpression runs on first composition and again only when a different
    // erid arrives, not on each recomposition.
    LaunchedEffect(model.erid) { sendImpression(model) }

    MaterialTheme {
        Box(modifier) {
            TallaToContent(
                isLightTheme = isLightTheme,
                modifier = Modifier.align(Alignment.CenterStart),
                model = model,
                sendSubsidySegmentClick = linkClick,
            )
        }
    }
}

/**
 * Sends the event's name with the model's title and erid as parameters.
 */
internal fun reportClickEvent(event: AnalyticsEvent, model: TallaToUiModel) {
    AppMetrica.reportEvent(
        event.name,
        mapOf(
            "title" to model.title,
            "erid" to model.erid,
        ),
    )
}

@Composable
fun AdWaterMark(
    colors: ThemeColors,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The clip leaves the top-end corner square, and the 70 percent alpha background lets content
    // beneath show through; the whole row is the tap target.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, bottomEnd = 16.dp, bottomStart = 24.dp))
            .background(colors.background.copy(alpha = 0.7f))
            .padding(horizontal = 8.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Реклама",
            color = colors.primaryText,
            fontSize = 6.dp.toSp(),
        )
        Icon(
            painter = painterResource(R.drawable.ic_ad_info),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(8.dp),
            tint = colors.primaryText,
        )
    }
}

// Converts a dp size to sp so the text keeps that size whatever the font scale.
@Composable
internal fun Dp.toSp(): TextUnit {
    val spPx = with(LocalDensity.current) { 1.sp.toPx() }
    // Example: density 2 and font scale 1.5 give 1.sp = 3 px and 1.dp = 2 px, so 6.dp becomes 2 ×
    // 6 / 3 = 4.sp, which renders as 12 px, the same as 6 dp.
    return (with(LocalDensity.current) { 1.dp.toPx() } * value / spPx).sp
}
