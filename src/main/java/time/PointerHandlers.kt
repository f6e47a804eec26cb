@file:JvmName("PointerHandlers")

package time

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.AvmLayouts
import ui.UiTokens

/**
 * A side-menu entry (app/invite/ScreenLambda): [label] in one line and [icon] (a composable
 * lambda, as ScreenLambda hands it on) at its end; the whole row hands the tap to [onClick].
 */
@Composable
fun MenuItem(
    label: String,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
    icon: (Composer, Int) -> Any?,
    onClick: () -> Unit,
) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = AvmLayouts.defaultSpacing, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), color = UiTokens.localColors.current.primaryText, fontSize = 17.sp, maxLines = maxLines)
        icon(currentComposer, 0)
    }
}
