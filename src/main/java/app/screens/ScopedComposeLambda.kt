/*
 * Runs three-argument composable bodies that receive a layout scope, a Composer and changed flags,
 * with kind picking the body. Kinds 0 to 2 differ only in their trace label and simply call
 * content. Kind 3 checks whether its RowScope changed, draws a divider and then content, and any
 * other kind places a row spacer before content. Every branch uses the same skip-or-run pattern
 * with paired trace calls, and content always receives 0 as its changed flags.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.composeContent
import ui.DividerBg
import ui.rowSpacer

/**
 * Scoped (column, box or row) lambda bodies; [kind] selects which body runs.
 */
class ScopedComposeLambda(val content: (Any?, Any?) -> Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The composer and flags casts happen for every kind, while scope is cast only where kind 3 or
     * the default branch uses it.
     */
    override operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        var changed = changedArg as Int
        when (kind) {
            0 -> {
                // Only bits 0 and 4 are tested, so the scope's bits 1 to 3 do not affect skipping
                // here. The body may skip only when these bits read 16; with changed = 0, as
                // ComposeLambda passes, 0 != 16, so the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -703955182,
                            changed,
                            -1,
                            "com.dormedor.skorolek.ui.Layout.showModal.<anonymous>.<anonymous> (Layout.kt:143)",
                        )
                    }
                    content(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -935134328,
                            changed,
                            -1,
                            "com.dormedor.skorolek.ui.Layout.internalShowFs.<anonymous>.<anonymous> (Layout.kt:82)",
                        )
                    }
                    content(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2822983,
                            changed,
                            -1,
                            "com.dormedor.shared.ui.FormViewShared__Item.<anonymous>.<anonymous> (FormViewShared.kt:57)",
                        )
                    }
                    content(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val rowScope = scope as RowScope
                // When bits 1 and 2 are both clear, the scope's state is unknown. The composer
                // then compares the scope with the last pass and records 4 if it changed or 2 if
                // it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // Here the scope bits count too, and the body may skip only when bits 0, 1 and 4
                // read 18. For example, changed = 16 with an unchanged scope becomes 18 and can
                // skip, while changed = 0 becomes 2 and runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -329695944,
                            changed,
                            -1,
                            "com.dormedor.shared.ui.ModalButtonsWrapper.<anonymous> (Modal.kt:49)",
                        )
                    }
                    // The divider is emitted before content, so it comes first in the row.
                    composer.composeContent { DividerBg() }
                    content(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            590796284,
                            changed,
                            -1,
                            "com.dormedor.shared.ui.Sheet__BottomView.<anonymous> (Sheet.kt:116)",
                        )
                    }
                    // This branch casts scope to RowScope without the change check that kind 3
                    // makes, so a scope of another type throws ClassCastException. The spacer is
                    // placed ahead of content.
                    composer.composeContent { (scope as RowScope).rowSpacer() }
                    content(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
