/*
 * Draws the basket header's trailing actions: a check-all icon whose image and tint follow the
 * basket's three-way allChecked value, and a sort icon that calls onSortClick. Mode 0 has no skip
 * check and places a mode 1 instance of the same class inside an HStack. Mode 1 asks the composer
 * whether to run, and then draws both icons. Both click handlers are remembered, keyed on item and
 * onSortClick, so they are made again only when those values change.
 */
package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.di.FileUtils
import app.ui.composeContent
import app.ui3.checkAnySelected
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import app.ui3.CustomsBasket
import app.resources.ImageResources
import ui.BannerClickAction
import ui.AvmLayouts.HStack
import ui.ThemeColors
import ui.UiTokens

// Mode 0 wraps the actions in a row, mode 1 draws the "check all" and sort icons.
class BasketHeaderActions(
    val item: CustomsBasket,
    val palette: ThemeColors,
    val onSortClick: () -> Unit,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composable = composerArg as Composer
        val i = flagsArg as Int
        // Mode 0 never consults shouldExecute, so its row is built again each time this lambda is
        // invoked.
        if (mode == 0) {
            if (isTraceInProgress()) {
                traceEventStart((-161741305), i, (-1), ("com.dormedor.shared.feature.basket.BasketCustomHeader.<anonymous>.<anonymous>.<anonymous> (BasketCustomHeaderItem.kt:91)"))
            }
            composable.composeContent {
            HStack(verticalAlignment = Alignment.CenterVertically) {
                // Flags 0 gives (0 and 0x11) = 0, which is not 16, so the inner instance always
                // reports its parameters as changed.
                BasketHeaderActions(item, palette, onSortClick, 1).invoke(this, currentComposer, 0)
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        }
        // Only flags with bit 0x10 set and bit 0x01 clear pass false here. For example, 16 may let
        // the composer skip and keep the earlier icons, while 0, 1 or 17 force a run.
        if (!composable.shouldExecute((i and 0x11) != 16, (i and 1))) {
            composable.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart((-1741353905), i, (-1), ("com.dormedor.shared.feature.basket.BasketCustomHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketCustomHeaderItem.kt:95)"))
            }
            composable.composeContent {
            val allChecked = item.allChecked
            // allChecked is read in three states: true picks the listing icon, false the empty
            // square, and anything else (null) the filled minus square.
            val value = painterResource(
                if (allChecked == true) ImageResources.getListingIconP() else if (allChecked == false) ImageResources.getSfSquare() else ImageResources.sfMinusSquareFill.value
            )
            val allChecked2 = item.allChecked
            // Only false gives the muted secondaryText tint; any other value, null included, uses
            // accent.
            val z = allChecked2 == false
            val p = if (z) palette.secondaryText else palette.accent
            val checkAllModifier = Modifier.padding(end = 8.dp).padding(horizontal = 4.dp)

            // A new item object rebuilds the check-all handler, which checks all items, or unchecks
            // them all when any is checked.
            val rememberedValue = remember(item) { { FileUtils.appScope().launch { checkAnySelected(item) }; Unit } }
            // clickable follows both paddings, so the 8dp end inset and the 4dp side insets are
            // outside the tap area, which covers just the 19dp icon.
            val modifierSize = checkAllModifier.clickable(onClick = rememberedValue).size(19.dp)

            Icon(value, "Отметить все", modifierSize, p)
            val value2 = painterResource(ImageResources.arrowUpDownCircle.value)
            val p2 = palette.secondaryText
            // clip comes before clickable, so the press ripple is cut to UiTokens.pillShape.
            val sortModifier = Modifier.padding(end = 12.dp).padding(horizontal = 5.dp).clip(UiTokens.pillShape)

            // Keyed on onSortClick, so the wrapper object is made again only when a different
            // callback arrives.
            val rememberedValue2 = remember(onSortClick) { BannerClickAction(onSortClick, 7) }
            val modifierSize2 = sortModifier.clickable(onClick = rememberedValue2 as () -> Unit).size(20.dp)

            Icon(value2, "Сортировка", modifierSize2, p2)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
