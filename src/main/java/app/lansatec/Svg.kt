package app.lansatec

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui3.PinnedState
import com.dormedor.skorolek.R

/** The icon of the "only pinned companies" toggle, drawn for its current state. */
@Composable
fun Svg(state: PinnedState, color: Color) {
    Icon(
        painter = painterResource(if (state.pinned) R.drawable.ic_pinned_companies else R.drawable.ic_all_companies),
        contentDescription = null,
        tint = color,
    )
}
