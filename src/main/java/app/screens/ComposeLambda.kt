/*
 * Wraps a two-argument lambda so one class can stand in for several different bodies, with kind
 * choosing the body when it is invoked. Kinds 0 and 1 treat the arguments as a Composer and
 * changed flags, remember a pointer handler, and lay content out inside a column or a stacked box
 * through ScopedComposeLambda. Kind 2 forwards a Feature and a Boolean to content, and any other
 * kind calls content under the same skip check. Every branch returns Unit whatever content yields.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import app.debug.Feature
import app.ui.composeContent
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.VStack
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.defaultSpacing

/**
 * Two-argument lambda bodies; [kind] selects which body runs.
 */
@OptIn(InternalComposeApi::class)
class ComposeLambda(val content: (Any?, Any?) -> Any?, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Arguments are cast inside each branch, so passing the wrong types for the chosen kind throws
     * ClassCastException.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val composer = first as Composer
            val changed = second as Int
            // Only bits 0 and 1 are tested, and the body may skip only when they read 2. For
            // example, changed = 0 gives 0 != 2, so the body runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        14978340,
                        changed,
                        -1,
                        "com.dormedor.skorolek.ui.Layout.showModal.<anonymous> (Layout.kt:134)",
                    )
                }
                val colors: ThemeColors = composer.consume(UiTokens.localColors)
                // Padding comes before clip so the inset sits outside the rounded shape, and clip
                // comes before background so the fill stays inside it. The inset is about 2.618
                // times defaultSpacing, so 8.dp gives roughly 20.9.dp per side.
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultSpacing * 1.618f * 1.618f)
                    .clip(UiTokens.roundedShape)
                    .background(colors.background)
                // The slot holds Composer.Empty only until a value is stored. Storing the handler
                // on that first pass means later recompositions hand pointerInput the same
                // instance under the same Unit key.
                var handler = composer.rememberedValue()
                if (handler == Composer.Empty) {
                    handler = NoOpPointerHandler.UNIT_HANDLER_SECONDARY
                    composer.updateRememberedValue(handler)
                }
                composer.composeContent {
                // The scoped body gets 0 for its changed flags, which fails its skip test, so it
                // runs whenever this branch runs.
                VStack(
                    modifier.pointerInput(Unit, handler as PointerInputEventHandler),
                ) { ScopedComposeLambda(content, 0).invoke(this, currentComposer, 0) }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1532830285,
                        changed,
                        -1,
                        "com.dormedor.skorolek.ui.Layout.internalShowFs.<anonymous> (Layout.kt:78)",
                    )
                }
                var handler = composer.rememberedValue()
                if (handler == Composer.Empty) {
                    handler = NoOpPointerHandler.UNIT_HANDLER_PRIMARY
                    composer.updateRememberedValue(handler)
                }
                composer.composeContent {
                ZStack(
                    Modifier.pointerInput(Unit, handler as PointerInputEventHandler),
                ) { ScopedComposeLambda(content, 1).invoke(this, currentComposer, 0) }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // This kind uses no composer; it hands the pair to content and drops content's result.
            val feature = first as Feature
            val enabled = second as Boolean
            content(feature, enabled)
            Unit
        }
        else -> {
            // Every kind other than 0, 1 and 2 lands here, including negative values, and content
            // receives 0 as its changed flags.
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1592059945,
                        changed,
                        -1,
                        "com.dormedor.shared.ui.AvmTheme.<anonymous>.<anonymous> (__ui.kt:94)",
                    )
                }
                content(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
