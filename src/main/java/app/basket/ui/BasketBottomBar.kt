package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import app.ui3.BasketState
import image.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts.HStack
import ui.ThemeColors
import ui.UiTokens

/**
 * The basket's bottom bar (ComposableBlock's last kind in plain Compose): back closes the sheet,
 * the middle row holds one logo per shop group and scrolls the list to that group, and the
 * scroll-up button fades in once the list is scrolled away from its top.
 */
@Composable
internal fun RowScope.BasketBottomBar(
    onSelect: (Any?) -> Unit,
    basketState: BasketState,
    scope: CoroutineScope,
    palette: ThemeColors,
    listState: LazyListState,
) {
    // The 56.dp box is shrunk by 4.dp on each side, leaving a 48.dp round touch area.
    Icon(
        painterResource(ImageResources.getBaselineArrowBack()),
        "Назад",
        Modifier.padding(end = 4.dp).size(56.dp).padding(4.dp).clip(UiTokens.pillShape)
            .clickable { onSelect(BasketDismiss) }.padding(horizontal = 8.dp),
        tint = palette.secondaryText,
    )
    HStack(
        Modifier.weight(1f).horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        basketState.discountRows.forEach { group ->
            RemoteImage(
                group.imageUrl,
                group.desc,
                Modifier.padding(horizontal = 4.dp).clip(UiTokens.pillShape)
                    .clickable { scope.launch { ScrollToItemEffect(listState, group) } }.size(36.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
    // Recomposes only when the flag flips, not on every scroll offset change.
    val showScrollUp by remember(listState) { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    AnimatedVisibility(showScrollUp, enter = fadeIn(), exit = fadeOut()) {
        Icon(
            painterResource(ImageResources.arrowUpCircleThin.value),
            "Наверх",
            Modifier.padding(horizontal = 8.dp).clip(UiTokens.pillShape)
                .clickable { scope.launch { ScrollToTopEffect(listState) } }.padding(4.dp).size(32.dp),
            tint = palette.accent,
        )
    }
}
