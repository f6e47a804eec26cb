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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.ui.composeContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
class ComposeLambda2(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (variant) {
            // zoomable.<anonymous> (zoomable.kt:18)
            0 -> return composer.composeValue { (p1 as Modifier).zoomable() }
            // The default block of Operation.TestOperation: it does nothing.
            1 -> return Unit
            // DiscountFsShared.kt:181: an empty row.
            2 -> {
                p1 as RowScope
                composer.composeContent { }
                return Unit
            }
            // DebugMenu.kt:198
            3 -> {
                p1 as RowScope
                composer.composeContent {
                    Text(stringResource(R.string.apply_changes))
                }
                return Unit
            }
            // PolicyDialog.kt:49
            4 -> {
                p1 as RowScope
                composer.composeContent {
                    // PrivacyStrings.privacyConfirm is entry 27 of ResourceSupplier.
                    androidx.compose.material3.Text(resourceString(ResourceSupplier(27).invoke() as StringResource))
                }
                return Unit
            }
            // shimmer.<anonymous> (Shimmer.kt:15)
            else -> return composer.composeValue { (p1 as Modifier).shimmer() }
        }
    }
}

/** Runs a composable that returns a value in this composer (see composeContent). */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.composeValue(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(this, 0)

/** Pinch zoom and pan of the content. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun Modifier.zoomable(): Modifier {
    // Remembered slots are read in call order, so the remember blocks below must keep their
    // order and count across compositions.
    // Scale starts at 1.0 and offset at zero, so the content first appears untransformed.
    val mutableState1 = remember { mutableStateOf(1.0f) } as MutableState<Any?>
    val mutableState2 = remember { mutableStateOf(Offset.Zero) } as MutableState<Any?>
    // Sizes are kept as Offset with x = width and y = height, written by StateSetter2 variants 0
    // and 1.
    val mutableState3 = remember { mutableStateOf(Offset.Zero) } as MutableState<Any?>
    val mutableState4 = remember { mutableStateOf(Offset.Zero) } as MutableState<Any?>
    val stateSetter = remember { StateSetter2(0, mutableState3) }
    // Both keys are constants, so the gesture handler is built once. Argument order matters:
    // mutableState4 is passed as panState and mutableState3 as sizeState.
    val zoomGestureHandler = remember(1.0f, 4.0f) {
        ZoomGestureHandler(mutableState1, mutableState2, mutableState4, mutableState3)
    }
    val stateSetter2 = remember { StateSetter2(1, mutableState4) }
    // The first onSizeChanged writes mutableState3; the second one, placed after graphicsLayer,
    // writes mutableState4. pointerInput is keyed on Unit, so the gesture coroutine keeps running
    // across recompositions.
    return onSizeChanged(stateSetter as (IntSize) -> Unit)
        .pointerInput(Unit, zoomGestureHandler as PointerInputEventHandler)
        .graphicsLayer(
            scaleX = (mutableState1.value as Number).toFloat(),
            scaleY = (mutableState1.value as Number).toFloat(),
            translationX = (mutableState2.value as Offset).x,
            translationY = (mutableState2.value as Offset).y
        )
        .onSizeChanged(stateSetter2 as (IntSize) -> Unit)
}

/** A shimmer drawn behind the content. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun Modifier.shimmer(): Modifier {
    // Alphas 0.2, 0.6, 0.2 give a brighter middle band that fades toward both edges of the
    // gradient.
    val tones = UiTokens.localColors.current.primaryText
    val brush = listOf(tones.copy(alpha = 0.2f), tones.copy(alpha = 0.6f), tones.copy(alpha = 0.2f))
    // The value runs from 0 to 1000 in 800 ms and then back in reverse, so one full cycle lasts
    // 1600 ms.
    val shimmerTranslateAnim = rememberInfiniteTransition("").animateFloat(
        0.0f, 1000.0f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "shimmer-translate-animation")
    // Keyed on the animation State object, not its current value, so per-frame value changes
    // alone do not rebuild the drawer.
    val shimmerDrawer = remember(brush, shimmerTranslateAnim) { ShimmerDrawer(15, brush, shimmerTranslateAnim) }
    return drawBehind(shimmerDrawer as DrawScope.() -> Unit)
}
