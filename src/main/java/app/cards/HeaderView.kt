/*
 * Shows a section title in 20sp semibold type, using the primary text colour from the current
 * theme.
 */
package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.ThemeColors
import ui.UiTokens

@Composable
fun HeaderView(title: String, modifier: Modifier) {
    val colors: ThemeColors = (UiTokens.localColors.current)
    // The start padding comes after the caller's modifier in the chain, so it is added inside any
    // size or padding the caller set.
    val padding = modifier.padding(start = 16.dp)

    Text(
        text = title,
        modifier = padding,
        color = colors.primaryText,
        fontSize = (20.sp),
        fontWeight = FontWeight.SemiBold
    )
}
