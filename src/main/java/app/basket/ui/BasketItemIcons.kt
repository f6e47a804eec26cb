/*
 * Supplies the icon content for a basket item's edit, search and delete buttons as composable
 * lambdas selected by mode. Each branch runs the same shouldExecute check on the flags and skips
 * its group when the composer allows it. Otherwise it draws one painterResource icon tinted
 * palette.secondaryText. The instance holds no state of its own, and palette is read only for that
 * tint.
 */
package app.basket.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import app.ui.composeContent
import org.jetbrains.compose.resources.painterResource
import ui.ThemeColors

// Mode 0 draws the edit icon, mode 1 the search icon, any other mode the delete icon.
class BasketItemIcons(
    val palette: ThemeColors,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        // composerArg must be a Composer and flagsArg an Int; any other type throws
        // ClassCastException at these casts.
        val composable = composerArg as Composer
        // Flags 16 may let a branch skip, while 0 or 1 makes every branch compose.
        val i2 = flagsArg as Int
        when (mode) {
            (0) -> if (!composable.shouldExecute((i2 and 0x11) != 16, (i2 and 1))) {
                composable.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1999238809, i2, (-1), ("com.dormedor.shared.feature.basket.BasketCustomItemView.<anonymous>.<anonymous>.<anonymous> (BasketShared.kt:619)"))
                }
                composable.composeContent {
                val value = painterResource(ImageResources.sfPencilCircle.value)
                val p = palette.secondaryText
                // The edit icon is 21dp, between the 20dp delete icon and the 25dp search icon.
                val modifierSize = Modifier.size(21.dp)
                Icon(value, "Изменить", modifierSize, p)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            (1) -> if (!composable.shouldExecute((i2 and 0x11) != 16, (i2 and 1))) {
                composable.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart((-1378385648), i2, (-1), ("com.dormedor.shared.feature.basket.BasketCustomItemView.<anonymous>.<anonymous>.<anonymous> (BasketShared.kt:646)"))
                }
                composable.composeContent {
                val value2 = painterResource(ImageResources.searchIcon.value)
                val p2 = palette.secondaryText
                // offset shifts the drawn icon 1dp down without changing the 25dp it occupies in
                // layout.
                val modifierSize2 = Modifier.offset(y = 1.dp).size(25.dp)
                Icon(value2, "Поиск", modifierSize2, p2)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> if (!composable.shouldExecute((i2 and 0x11) != 16, (i2 and 1))) {
                composable.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart((-1891861213), i2, (-1), ("com.dormedor.shared.feature.basket.BasketCustomItemView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketShared.kt:722)"))
                }
                composable.composeContent {
                // Reached for every mode other than 0 and 1, so 2 or -1 both show the trash icon.
                val value3 = painterResource(ImageResources.sfTrash.value)
                val p3 = palette.secondaryText
                val modifierSize3 = Modifier.size(20.dp)
                Icon(value3, "Удалить", modifierSize3, p3)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        return Unit
    }
}
