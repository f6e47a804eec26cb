/*
 * Draws a single-line price comparison inside a row: cheaperText comes first, followed by an
 * optional pill label for myText.
 */
package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.discount.SimilarMetaUi
import ui.ThemeColors
import ui.UiTokens

class PriceLabelRow(
    private val item: SimilarMetaUi,
    private val theme: ThemeColors,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Long text is cut to one line with an ellipsis, and 6 dp of horizontal padding separates
        // it from the pill.
        Text(
            text = item.cheaperText,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 6.dp),
            color = theme.secondaryText,
            fontSize = 13.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A null myText leaves out the pill. Clip comes before background so the highlight fills
        // only the pill shape, and padding comes after it so the inset stays inside the colored
        // area.
        item.myText?.let { myText ->
            Text(
                text = myText,
                modifier = androidx.compose.ui.Modifier
                    .clip(UiTokens.pillShape)
                    .background(theme.highlight)
                    .padding(horizontal = 6.dp),
                color = theme.secondaryText,
                fontSize = 13.sp,
                lineHeight = 20.sp,
                maxLines = 1
            )
        }
    }
}
