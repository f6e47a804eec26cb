/*
 * Composable pager bar that lays out a left arrow, a page label and a right arrow in a centered,
 * full-width row. The caller owns the page state: it passes the page numbers and the enabled flags
 * and gets previousPage or nextPage callbacks on clicks. An arrow reacts only when its flag is
 * set. A disabled arrow is tinted transparent rather than removed, so the label does not shift
 * when the first or last page is reached.
 */
@file:JvmName("ScansPageNavigation")

package recompose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import app.resources.ImageResources

@Composable
fun ScansPageNav(
    previousPageEnabled: Boolean, nextPageEnabled: Boolean, page: Int, totalPages: Int?,
    previousPage: () -> Unit, nextPage: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.Top
    ) {
        // clickable(previousPageEnabled) turns clicks off entirely when the flag is false, so the
        // hidden arrow cannot fire.
        Icon(
            painter = painterResource(ImageResources.arrowLeft.value),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(previousPageEnabled) { previousPage() },
            tint = if (previousPageEnabled) Color.Gray else Color.Transparent,
        )
        // Shows "3" when totalPages is null, else for example "3 / 10", centered vertically
        // against the arrows with 8dp on each side.
        Text(
            if (totalPages == null) "$page"
            else "$page / $totalPages", Modifier.align(Alignment.CenterVertically)
                .padding(bottom = 2.dp).padding(horizontal = 8.dp),
            color = Color.Gray
        )
        Icon(
            painter = painterResource(ImageResources.arrowForward.value),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(nextPageEnabled) { nextPage() },
            tint = if (nextPageEnabled) Color.Gray else Color.Transparent,
        )
    }
}
