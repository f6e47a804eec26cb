package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.UiTokens

/** The user's name heading the profile menu: large bold primary text, [startPadding] dp in from the start. */
@Composable
fun UserNameText(userName: String, startPadding: Float) {
    Text(
        text = userName,
        modifier = Modifier.padding(start = startPadding.dp),
        color = UiTokens.localColors.current.primaryText,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
    )
}
