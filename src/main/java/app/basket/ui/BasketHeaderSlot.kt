package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import unnamed.ContentRenderer
import app.ui3.CustomsBasket
import ui.AvmLayouts.HStack
import ui.Spacers
import ui.ThemeColors
import ui.AvmLayouts.VStack

// Mode 0 renders the header column, mode 1 the header row with the animated actions.
class BasketHeaderSlot : (Any?, Any?, Any?) -> Any? {
    val mode: Int
    val visibleState: MutableState<Boolean>
    val item: CustomsBasket
    val palette: ThemeColors
    val onAction: () -> Unit

    /**
     * Both constructors take the same four types, and only the argument order picks the overload.
     * So (visibleState, item, palette, onAction) gives mode 0 and (item, palette, visibleState,
     * onAction) gives mode 1. Swapping arguments at a call site silently switches the mode.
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
                // The body runs when the flags report a possible change or their lowest bit forces
                // a run. Otherwise the whole group is skipped.
                if (composable.shouldExecute((i and 0x11) != 16, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2122222887, i, (-1), ("com.dormedor.shared.feature.basket.BasketCustomHeader.<anonymous> (BasketCustomHeaderItem.kt:48)"))
                    }
                    // This key equals the trace key used in mode 1 below, and the two should stay
                    // in step. The instance is built with the mode 1 argument order.
                    val channel = rememberComposableLambda(
                        (-18611745),
                        (true),
                        BasketHeaderSlot(item, palette, visibleState, onAction),
                        composable,
                        (54)
                    )
                    HStack(null, null, Alignment.CenterVertically, channel, composable, (3120), (5))
                    // DeletionBlock receives the same visibleState as the nested row, so both work
                    // on one value.
                    DeletionBlock.Content(visibleState, item.sections, null, composable, (6), (4))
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
                // When the caller left the scope bits unset, they are filled by comparing
                // rowScope: 4 if it changed, 2 if it is the same. This gives the skip check below
                // a known state.
                if ((i and 6) == 0) {
                    i = i or (if (composable.changed(rowScope)) 4 else 2)
                }
                if (composable.shouldExecute((i and 0x13) != 18, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart((-18611745), i, (-1), ("com.dormedor.shared.feature.basket.BasketCustomHeader.<anonymous>.<anonymous> (BasketCustomHeaderItem.kt:52)"))
                    }
                    val channel = rememberComposableLambda(
                        2022815181,
                        (true),
                        ContentRenderer(item, palette, visibleState, 13),
                        composable,
                        (54)
                    )
                    VStack(null, null, null, channel, composable, (3072), (7))
                    // Only bits 1–3 (mask 0xe, the row scope's change status) are forwarded.
                    // RowSpacer and AnimatedVisibility therefore see the scope's status, not this
                    // lambda's own flags.
                    val scopeFlags = i and 0xe
                    Spacers.RowSpacer(rowScope, composable, scopeFlags)
                    // The actions fade in and out on item.actionsVisible, not on visibleState.
                    AnimatedVisibility(
                        rowScope,
                        item.actionsVisible,
                        null,
                        fadeIn(),
                        fadeOut(),
                        null,
                        rememberComposableLambda(
                            (-161741305),
                            (true),
                            BasketHeaderActions(item, palette, onAction, 0),
                            composable,
                            (54)
                        ),
                        composable,
                        scopeFlags or 0x186c00,
                        (18)
                    )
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
