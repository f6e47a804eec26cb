/*
 * Lays out the basket's custom header: a column whose first child is a row with the title, a
 * flexible spacer and the trailing actions, followed by the deletion block. One class serves both
 * levels. Mode 0 builds the column and creates a mode 1 instance for the row, passing on the same
 * four values. visibleState is shared by the title and DeletionBlockView, and onAction reaches
 * BasketHeaderActions as its sort callback. Each mode checks shouldExecute before composing and
 * otherwise skips its group.
 */
package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.composeContent
import app.ui3.CustomsBasket
import ui.AvmLayouts.HStack
import ui.ThemeColors

// Mode 0 renders the header column, mode 1 the header row with the animated actions.
class BasketHeaderSlot : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 0 for the column, 1 for the row.
     */
    val mode: Int
    val visibleState: MutableState<Boolean>
    val item: CustomsBasket
    val palette: ThemeColors
    val onAction: () -> Unit

    /**
     * Taking visibleState first selects mode 0. The other constructor takes item first and selects
     * mode 1, with the same four values otherwise.
     */
    constructor(
        visibleState: MutableState<Boolean>,
        item: CustomsBasket,
        palette: ThemeColors,
        onAction: () -> Unit,
    ) {
        this.mode = 0
        this.visibleState = visibleState
        this.item = item
        this.palette = palette
        this.onAction = onAction
    }

    constructor(
        item: CustomsBasket,
        palette: ThemeColors,
        visibleState: MutableState<Boolean>,
        onAction: () -> Unit,
    ) {
        this.mode = 1
        this.item = item
        this.palette = palette
        this.visibleState = visibleState
        this.onAction = onAction
    }

    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        when (mode) {
            0 -> {
                val composable = composerArg as Composer
                val i = flagsArg as Int
                if (composable.shouldExecute((i and 0x11) != 16, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2122222887, i, (-1), ("com.dormedor.shared.feature.basket.BasketCustomHeader.<anonymous> (BasketCustomHeaderItem.kt:48)"))
                    }
                    // The nested row is built with the mode 1 argument order.
                    composable.composeContent {
                    HStack(verticalAlignment = Alignment.CenterVertically) {
                        BasketHeaderSlot(item, palette, visibleState, onAction).invoke(this, currentComposer, 0)
                    }
                    // The deletion block sits under the row and gets the same visibleState object
                    // the title receives.
                    DeletionBlockView(visibleState, item.sections)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composable.skipToGroupEnd()
                }
            }

            else -> {
                val rowScope = scopeArg as RowScope
                val composable = composerArg as Composer
                var i = flagsArg as Int
                // Empty bits 0x6 mean the caller said nothing about the scope, so the composer is
                // asked: 4 means changed, 2 unchanged. With flags 0 and an unchanged scope, i
                // becomes 2.
                if ((i and 6) == 0) {
                    i = i or (if (composable.changed(rowScope)) 4 else 2)
                }
                // Continuing the example, 2 and 0x13 is 2, not 18, so the row is composed. Only a
                // value such as 18 (scope unchanged, bit 0x10 set, bit 0x01 clear) gives the
                // composer a chance to skip.
                if (composable.shouldExecute((i and 0x13) != 18, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart((-18611745), i, (-1), ("com.dormedor.shared.feature.basket.BasketCustomHeader.<anonymous>.<anonymous> (BasketCustomHeaderItem.kt:52)"))
                    }
                    composable.composeContent {
                    BasketCustomTitle(item.title, visibleState, palette)
                    // The weight-1 spacer takes all free width, pushing the actions to the row's
                    // end.
                    with(rowScope) { Spacer(Modifier.weight(1f)) }
                    // The actions fade in and out while the list has items, not on visibleState.
                    rowScope.AnimatedVisibility(item.hasAny, enter = fadeIn(), exit = fadeOut()) {
                        // onAction becomes the actions' sort callback. Mode 0 of
                        // BasketHeaderActions wraps the icons in their own row.
                        BasketHeaderActions(item, palette, onAction, 0).invoke(this, currentComposer, 0)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composable.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
