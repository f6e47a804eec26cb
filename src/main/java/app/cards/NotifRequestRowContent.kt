/*
 * Builds the inside of the notification prompt row: a large accent bell on the left, then a column
 * holding a fixed Russian message and a pill-shaped button. Tapping the button runs onEnable.
 * NotifRequestView creates this class and calls content() inside its HStack, which supplies the
 * RowScope.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import app.resources.ImageResources
import app.ui3.EmptyEvent2
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens

class NotifRequestRowContent(
    val colors: ThemeColors,
    val notifRequest: EmptyEvent2,
    val onEnable: () -> Unit
) {
    @Composable
    fun RowScope.content() {
        // The 20dp side padding and 16dp vertical padding sit around the 60dp icon, so the icon
        // takes 100dp of width and 92dp of height in the row.
        Icon(
            painter = painterResource(ImageResources.bellSlashBoldMedium.value),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .size(60.dp),
            tint = colors.accent
        )
        // The column gets 16dp above and below, plus 16dp on its end side so the text stays clear
        // of the row's rounded edge.
        val modifier = Modifier.padding(vertical = (16.dp))
        val padding = modifier.padding(end = (16.dp))
        AvmLayouts.VStack(
            modifier = padding
        ) {
            Text(
                color = colors.accent,
                text = "У вас отключены уведомления о новых акциях.",
                fontSize = (15.sp),
                lineHeight = (18.sp)
            )
            val modifier1 = Modifier.padding(top = 12.dp)
            val clip = modifier1.clip(UiTokens.pillShape)
            // remember keeps one delegate across recompositions and builds a new one only when the
            // onEnable callback changes.
            val invokeDelegate = remember(onEnable) { InvokeDelegate(onEnable, 1) }
            // clip comes before clickable and background, so the ripple and the accent fill both
            // follow the pill shape. The later padding lies inside the background, so the pill is
            // 10dp wider than the text on each side and 2dp taller at top and bottom.
            Text(
                color = colors.buttonText,
                modifier = clip
                    .clickable { invokeDelegate() }
                    .background(colors.accent)
                    .padding(top = Dp.Hairline)
                    .padding(
                        horizontal = 10.dp,
                        vertical = 2.dp
                    ),
                text = "Включить",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
