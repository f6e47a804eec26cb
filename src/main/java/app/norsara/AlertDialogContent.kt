package app.norsara

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.UiTokens

/**
 * The centre dialog MessageDisplayTask shows for an AlertUi: the title (when there is one) above
 * the message. It has no buttons; the dialog closes through the scrim, or back.
 */
@Composable
internal fun AlertDialogContent(title: String?, message: String) {
    val colors = UiTokens.localColors.current
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (title != null) {
            Text(text = title, color = colors.primaryText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Text(text = message, color = colors.primaryText, fontSize = 16.sp)
    }
}
