package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.FileUtils
import app.resources.ImageResources
import app.ui3.CustomsBasket
import app.ui3.checkAnySelected
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts.HStack
import ui.AvmLayouts.VStack
import ui.ThemeColors
import ui.UiTokens

/**
 * The "Мой список" header: the title with the delete button that shows or hides the deletion
 * chips under it; while the list has items, "check all" and sort fade in at the end of the row.
 */
@Composable
fun BasketCustomHeaderContent(
    menuExpanded: MutableState<Boolean>,
    item: CustomsBasket,
    colors: ThemeColors,
    onOpenCustomSort: () -> Unit,
) {
    HStack(verticalAlignment = Alignment.CenterVertically) {
        BasketCustomTitle(item.title, menuExpanded, colors)
        Spacer(Modifier.weight(1f))
        AnimatedVisibility(item.hasAny, enter = fadeIn(), exit = fadeOut()) {
            HStack(verticalAlignment = Alignment.CenterVertically) {
                // allChecked: true shows the listing icon, false the empty square, null (some
                // checked) the filled minus square; only false is tinted as secondary text.
                val allChecked = item.allChecked
                val checkIcon = when (allChecked) {
                    true -> ImageResources.listingIconP.value
                    false -> ImageResources.sfSquare.value
                    null -> ImageResources.sfMinusSquareFill.value
                }
                Icon(
                    painterResource(checkIcon),
                    "Отметить все",
                    Modifier.padding(end = 8.dp).padding(horizontal = 4.dp)
                        .clickable { FileUtils.appScope().launch { checkAnySelected(item) } }.size(19.dp),
                    if (allChecked == false) colors.secondaryText else colors.accent,
                )
                Icon(
                    painterResource(ImageResources.arrowUpDownCircle.value),
                    "Сортировка",
                    Modifier.padding(end = 12.dp).padding(horizontal = 5.dp).clip(UiTokens.pillShape)
                        .clickable(onClick = onOpenCustomSort).size(20.dp),
                    colors.secondaryText,
                )
            }
        }
    }
    DeletionBlockView(menuExpanded, item.sections)
}

/** The list's title, and the delete button that shows or hides the deletion chips under it. */
@Composable
fun BasketCustomTitle(title: String, menuExpanded: MutableState<Boolean>, colors: ThemeColors) {
    VStack {
        HStack(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.padding(start = 16.dp), colors.primaryText, 20.sp, fontWeight = FontWeight.Bold)
            Icon(
                painterResource(ImageResources.sfTrash.value),
                "Удалить",
                Modifier.padding(start = 8.dp).clip(UiTokens.pillShape)
                    .clickable { menuExpanded.value = !menuExpanded.value }.padding(4.dp).size(19.dp),
                if (menuExpanded.value) colors.accent else colors.secondaryText,
            )
        }
    }
}
