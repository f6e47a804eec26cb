// Operation.TestOperation, SlotWriter and RememberManager are internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.shouldExecute
import app.ui.composeContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize

import com.dormedor.skorolek.R

import app.basket.DispatchLambda as ShimmerDrawer

import app.resources.ResourceSupplier
import org.jetbrains.compose.resources.StringResource

import org.jetbrains.compose.resources.stringResource as resourceString

import ui.UiTokens

/**
 * One invokable class serves several composable lambdas, and variant picks the body. Variant 0 and
 * the default take (Modifier, Composer, Int) and return a new Modifier; variants 2–4 take
 * (RowScope, Composer, Int) and return Unit.
 */
@OptIn(InternalComposeApi::class)
class ComposeLambda2(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // Remembered slots are read in call order, so the seven remember blocks below must
                // keep their order and count across compositions.
                composer.startReplaceGroup(1531111622)
                if (isTraceInProgress()) {
                    traceEventStart(1531111622, changed, -1, "zoomable.<anonymous> (zoomable.kt:18)")
                }
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    // Scale starts at 1.0 and offset at zero, so the content first appears
                    // untransformed.
                    val scaleState = mutableStateOf(1.0f)
                    composer.updateRememberedValue(scaleState)
                    rememberedValue = scaleState
                }
                val mutableState1 = rememberedValue as MutableState<Any?>
                var rememberedValue1 = composer.rememberedValue()
                if (rememberedValue1 == Composer.Empty) {
                    val offsetState = mutableStateOf(Offset.Zero)
                    composer.updateRememberedValue(offsetState)
                    rememberedValue1 = offsetState
                }
                val mutableState2 = rememberedValue1 as MutableState<Any?>
                var rememberedValue2 = composer.rememberedValue()
                if (rememberedValue2 == Composer.Empty) {
                    // Sizes are kept as Offset with x = width and y = height, written by
                    // StateSetter2 variants 0 and 1.
                    val containerSizeState = mutableStateOf(Offset.Zero)
                    composer.updateRememberedValue(containerSizeState)
                    rememberedValue2 = containerSizeState
                }
                val mutableState3 = rememberedValue2 as MutableState<Any?>
                var rememberedValue3 = composer.rememberedValue()
                if (rememberedValue3 == Composer.Empty) {
                    val contentSizeState = mutableStateOf(Offset.Zero)
                    composer.updateRememberedValue(contentSizeState)
                    rememberedValue3 = contentSizeState
                }
                val mutableState4 = rememberedValue3 as MutableState<Any?>
                var rememberedValue4 = composer.rememberedValue()
                if (rememberedValue4 == Composer.Empty) {
                    val stateSetter = StateSetter2(0, mutableState3)
                    composer.updateRememberedValue(stateSetter)
                    rememberedValue4 = stateSetter
                }
                // The first onSizeChanged writes mutableState3; the second one, placed after
                // graphicsLayer, writes mutableState4.
                val modifier2 = modifier.onSizeChanged(rememberedValue4 as (IntSize) -> Unit)
                // Both keys are constants, so this is true only on first composition and the
                // gesture handler is built once.
                val changed1 = composer.changed(1.0f) or composer.changed(4.0f)
                var rememberedValue5 = composer.rememberedValue()
                if (changed1 || rememberedValue5 == Composer.Empty) {
                    // Argument order matters: mutableState4 is passed as panState and
                    // mutableState3 as sizeState.
                    val zoomGestureHandler = ZoomGestureHandler(
                        mutableState1,
                        mutableState2,
                        mutableState4,
                        mutableState3
                    )
                    composer.updateRememberedValue(zoomGestureHandler)
                    rememberedValue5 = zoomGestureHandler
                }
                // pointerInput is keyed on Unit, so the gesture coroutine keeps running across
                // recompositions. Scale and offset are read during composition, so each change
                // recomposes this modifier.
                val modifier3 = modifier2
                    .pointerInput(Unit, rememberedValue5 as PointerInputEventHandler)
                    .graphicsLayer(
                        scaleX = (mutableState1.value as Number).toFloat(),
                        scaleY = (mutableState1.value as Number).toFloat(),
                        translationX = (mutableState2.value as Offset).x,
                        translationY = (mutableState2.value as Offset).y
                    )
                var rememberedValue6 = composer.rememberedValue()
                if (rememberedValue6 == Composer.Empty) {
                    val stateSetter2 = StateSetter2(1, mutableState4)
                    composer.updateRememberedValue(stateSetter2)
                    rememberedValue6 = stateSetter2
                }
                val modifier4 = modifier3.onSizeChanged(rememberedValue6 as (IntSize) -> Unit)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return modifier4
            }
            // The default block of Operation.TestOperation: it does nothing.
            1 -> return Unit
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0x10 set with bit 0 clear means the inputs are unchanged and no
                // recomposition is forced; only then is the body skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            278718815, changed, -1, "com.acme_apps.shared.feature.discount.ComposableSingletons\$DiscountFsSharedKt.lambda\$278718815.<anonymous> (DiscountFsShared.kt:181)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as variant 2.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1502839250, changed, -1,
                            "com.acme_apps.storefront.ui.debugMenu.ComposableSingletons\$DebugMenuKt.lambda\$-1502839250.<anonymous> (DebugMenu.kt:198)"
                        )
                    }
                    // The last argument 131070 (0x1FFFE) sets bits 1–16, so every parameter after
                    // the text takes its default.
                    composer.composeContent {
                        Text(stringResource(R.string.apply_changes))
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as variant 2.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -14605919, changed, -1,
                            "com.acme_apps.shared.feature.onboarding.ComposableSingletons\$PolicyDialogKt.lambda\$-14605919.<anonymous> (PolicyDialog.kt:49)"
                        )
                    }
                    // Same default mask as variant 3: only the text is supplied.
                    composer.composeContent {
                        // PrivacyStrings.privacyConfirm is entry 27 of ResourceSupplier.
                        androidx.compose.material3.Text(resourceString(ResourceSupplier(27).invoke() as StringResource))
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // The replace group key must stay fixed so the remembered drawer is found again on
                // recomposition.
                composer.startReplaceGroup(-1202983962)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1202983962, changed, -1,
                        "com.acme_apps.shared.ui.modifierExtensions.shimmer.<anonymous> (Shimmer.kt:15)"
                    )
                }
                // Alphas 0.2, 0.6, 0.2 give a brighter middle band that fades toward both edges of
                // the gradient.
                val tones = composer.consume(UiTokens.localColors).primaryText
                val colors = arrayOf(
                    tones.copy(alpha = 0.2f),
                    tones.copy(alpha = 0.6f),
                    tones.copy(alpha = 0.2f)
                )
                val brush = listOf(*colors)
                // The value runs from 0 to 1000 in 800 ms and then back in reverse, so one full
                // cycle lasts 1600 ms.
                var translateAnim: State<Float>? = null
                composer.composeContent {
                    translateAnim = rememberInfiniteTransition("").animateFloat(
                        0.0f, 1000.0f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "shimmer-translate-animation")
                }
                val shimmerTranslateAnim = translateAnim!!
                // Keyed on the animation State object, not its current value, so per-frame value
                // changes alone do not rebuild the drawer.
                val changed1 = composer.changedInstance(brush) or composer.changed(shimmerTranslateAnim)
                var rememberedValue6 = composer.rememberedValue()
                if (changed1 || rememberedValue6 == Composer.Empty) {
                    val shimmerDrawer = ShimmerDrawer(15, brush, shimmerTranslateAnim)
                    composer.updateRememberedValue(shimmerDrawer)
                    rememberedValue6 = shimmerDrawer
                }
                val modifier2 = modifier.drawBehind(rememberedValue6 as DrawScope.() -> Unit)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return modifier2
            }
        }
    }
}
