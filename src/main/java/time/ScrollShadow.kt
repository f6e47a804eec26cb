package time

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A thin shadow over the top of a list, drawn only once [listState] is scrolled away from its
 * top; otherwise the strip has the plain [background] colour.
 */
@Composable
fun ScrollShadow(listState: LazyListState, background: Color) {
    val scrolled by remember(listState) { derivedStateOf { listState.canScrollBackward } }
    val modifier = Modifier.fillMaxWidth().height(4.dp)
    if (scrolled) {
        Box(modifier.background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.12f), background))))
    } else {
        Box(modifier.background(background))
    }
}
