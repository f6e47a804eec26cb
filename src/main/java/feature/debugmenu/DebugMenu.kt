/*
 * Draws the pieces of the debug menu's environment picker. DebugMenu wraps DebugMenuContent in
 * AvmTheme, EnvironmentItem renders one DebugMenuEnvItem as a clickable row, and CustomRadioButton
 * draws the round selection mark at the end of that row. The mark comes only from the item's
 * isSelected flag. A click only calls onClick, so the caller has to supply new items before the
 * mark can move.
 */
package feature.debugmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.AvmLayouts.AvmTheme
import ui.UiTokens.localColors as LocalAppColors

@Composable
fun DebugMenu() {
    AvmTheme {
        DebugMenuContent()
    }
}

@Composable
fun EnvironmentItem(item: DebugMenuEnvItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .background(Color.Transparent)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            color = LocalAppColors.current.primaryText,
        )
        // The weighted spacer takes all leftover width, which pushes the title to the start of the
        // row and the radio mark to the end.
        Spacer(Modifier.weight(1f))
        CustomRadioButton(item.isSelected)
    }
}

@Composable
fun CustomRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.accent,
) {
    // The outer ring is 24dp with a 2dp border, in the accent colour when selected and gray
    // otherwise. The 4dp padding leaves a centred 16dp area for the 12dp dot.
    Box(
        modifier = modifier
            .size(24.dp)
            .border(
                width = 2.dp,
                color = if (selected) color else Color.Gray,
                shape = CircleShape
            )
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The inner dot animates in and out as selected changes, so it does not appear or vanish
        // abruptly.
        androidx.compose.animation.AnimatedVisibility(selected) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(
                        color = color,
                        shape = CircleShape
                    )
            )
        }
    }
}
