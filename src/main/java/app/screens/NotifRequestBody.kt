/*
 * Emits three texts straight into the caller's layout, with no container of its own: a centred
 * notice, an accent-filled pill that calls requestNotificationPermission with the activity, and a
 * plain pill that starts CancelNotifRequestJob. All colours come from the theme.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messaging.MessageUtils
import app.norsara.requestNotificationPermission
import app.ui3.CancelNotifRequestJob
import app.ui3.SplashViewModel2
import app.ui3.ToCloseState
import com.dormedor.skorolek.MainActivity
import ui.ThemeColors
import ui.UiTokens

/**
 * The notification-request dialog's body (NotifRequestModal): the message, "Включить", which asks
 * for the permission, and "Не сейчас", which stores the cancel time. Either way the request
 * becomes invisible and [viewModel]'s state closes the dialog.
 */
@Composable
fun NotifRequestBody(theme: ThemeColors, state: ToCloseState, activity: MainActivity, viewModel: SplashViewModel2) {
    // The 24dp side padding keeps the centred message off the dialog's edges. A line height of
    // 18sp over a 15sp font spaces the wrapped lines a little.
    Text(
        text = "У вас отключены уведомления о новых акциях.",
        modifier = Modifier.padding(horizontal = 24.dp),
        color = theme.primaryText,
        fontSize = 15.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Center,
    )
    // The modifier order matters here. Top padding comes first, so the 24dp gap stays outside the
    // tap area. Clip comes before clickable, so the ripple stays inside the pill. Background
    // follows, so only the padded pill is filled and the gap is not.
    Text(
        text = "Включить",
        modifier = Modifier
            .padding(top = 24.dp)
            .clip(UiTokens.pillShape)
            .clickable { requestNotificationPermission(activity) }
            .background(theme.accent)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = theme.buttonText,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )
    // The job is launched on the app scope rather than a composition scope, so it keeps running if
    // the dialog leaves composition right after the tap. With no background, this pill shows its
    // shape only through the clipped ripple.
    Text(
        text = "Не сейчас",
        modifier = Modifier
            .padding(top = 12.dp)
            .clip(UiTokens.pillShape)
            .clickable { MessageUtils.launchInAppScope { CancelNotifRequestJob().run() } }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = theme.secondaryText,
        fontSize = 15.sp,
    )
}
