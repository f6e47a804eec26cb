// ComposeUiNode and CompositionScopedCoroutineScopeCanceller are published only for inlined code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ComposeHelpersKt")

package unnamed

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.math.sin

/*
 * Shared helpers for string building, Compose node setup and Div template parsing.
 */
fun reportSum(
    x: Int,
    y: Int,
    callback: (Int) -> Unit,
) {
    // The sum wraps on Int overflow before it reaches the callback, e.g. Int.MAX_VALUE and 1 give
    // Int.MIN_VALUE.
    callback.invoke(x + y)
}

fun <T> rememberAndApply(
    block: T.(Int) -> Unit,
    rememberedValue: Int,
    composer: Composer,
    appliedValue: Int,
) {
    // Stores rememberedValue in the current slot first, then runs block with appliedValue on the
    // node being built.
    composer.updateRememberedValue(rememberedValue)
    composer.apply(appliedValue, block)
}

fun endGroupAndCheckTrace(composer: Composer): Boolean {
    // Closes the inner replace group before its enclosing node, then reports whether composition
    // tracing is on so the caller can end a trace section.
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}

fun sinScaleOffset(
    angle: Double,
    scale: Double,
    offset: Double,
): Double {
    // sin takes radians: angle PI/2, scale 3 and offset 1 give 4.0.
    return sin(angle) * scale + offset
}

fun scaleOffsetFloat(
    value: Float,
    origin: Float,
    scale: Float,
    offset: Float,
): Float {
    // Measures value from origin: value 5, origin 2, scale 3 and offset 1 give 10.
    return (value - origin) * scale + offset
}

fun sumOfFour(
    a: Int,
    b: Int,
    c: Int,
    d: Int,
): Int {
    return a + b + c + d
}

internal fun rememberCoroutineScopeCanceller(
    scope: CoroutineScope,
    composer: Composer,
): CompositionScopedCoroutineScopeCanceller {
    // Remembering the canceller ties scope to the composition, which cancels it when the value is
    // forgotten or abandoned.
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

fun getFromEnd(
    i: Int,
    list: List<*>,
): Any? {
    // i counts from the end: 1 gives the last element and list.size the first; 0 or anything above
    // the size throws IndexOutOfBoundsException.
    return list[list.size - i]
}

fun appendCharAndGet(
    c: Char,
    valueName: String,
    builder: StringBuilder,
): String {
    // The builder keeps the char, so later appends to the same builder see it.
    builder.append(c)
    return builder.toString()
}

fun concatIntString(
    value: Int,
    prefix: String,
): String {
    // The prefix comes first: value 7 with prefix "id=" gives "id=7".
    return StringBuilder(prefix).append(value).toString()
}

fun appendLongAndSuffix(
    l: Long,
    suffix: String?,
    builder: StringBuilder,
): String {
    builder.append(l)
    // A null suffix is appended as the text "null".
    builder.append(suffix)
    return builder.toString()
}

fun concatUri(
    key: String,
    value: Uri?,
): String {
    // A null Uri appends as "null"; otherwise its toString form follows key.
    return StringBuilder(key).append(value).toString()
}

fun concatTwo(
    a: String,
    b: String?,
): String {
    return StringBuilder(a).append(b).toString()
}

fun concatThree(
    a: String,
    b: String?,
    c: String?,
): String {
    return StringBuilder(a).append(b).append(c).toString()
}

fun appendFloatChar(
    builder: StringBuilder,
    f: Float,
    c: Char,
): String {
    builder.append(f)
    builder.append(c)
    return builder.toString()
}

fun appendIntChar(
    builder: StringBuilder,
    i: Int,
    c: Char,
): String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

fun appendLongChar(
    builder: StringBuilder,
    l: Long,
    c: Char,
): String {
    builder.append(l)
    builder.append(c)
    return builder.toString()
}

fun appendIntThenString(
    builder: StringBuilder,
    s: String?,
    i: Int,
): String {
    // The int goes in before s even though s is the earlier parameter: s "px" and i 4 add "4px" to
    // the builder.
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

fun appendTwoStrings(
    builder: StringBuilder,
    a: String?,
    b: String?,
): String {
    builder.append(a)
    builder.append(b)
    return builder.toString()
}

fun appendBooleanString(
    builder: StringBuilder,
    b: Boolean,
    s: String?,
): String {
    // b appends as "true" or "false".
    builder.append(b)
    builder.append(s)
    return builder.toString()
}

fun buildIndexed(
    first: Int,
    second: Int,
    prefix: String,
    middle: String?,
    suffix: String?,
): StringBuilder {
    // Order is prefix, first, middle, second, suffix: first 2, second 5, prefix "[", middle "..",
    // suffix "]" give "[2..5]".
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

fun buildIntSandwich(
    value: Int,
    prefix: String,
    suffix: String?,
): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun buildFromCharSequences(
    first: CharSequence,
    firstName: String,
    second: CharSequence,
    secondName: String,
    content: CharSequence?,
): StringBuilder {
    // A null content gives a builder holding "null".
    return StringBuilder().append(content)
}

fun buildWithCallback(
    sequence: CharSequence,
    sequenceName: String,
    transform: Function1<*, *>,
    transformName: String,
    content: CharSequence?,
): StringBuilder {
    return StringBuilder().append(content)
}

fun buildWithBiCallback(
    sequence: CharSequence,
    sequenceName: String,
    operation: Function2<*, *, *>,
    operationName: String,
    content: CharSequence?,
): StringBuilder {
    return StringBuilder().append(content)
}

fun concatPair(
    a: String?,
    b: String?,
): StringBuilder {
    return StringBuilder().append(a).append(b)
}

fun concatTriple(
    a: String,
    b: String?,
    c: String?,
): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

@OptIn(ExperimentalComposeUiApi::class)
internal fun setNodeProperties(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    policy: MeasurePolicy,
    localsComposer: Composer,
    locals: CompositionLocalMap,
): ComposeUiNode.(Int) -> Unit {
    // Sets the measure policy and the resolved composition locals on the node through their two
    // composers, then returns the composite key hash setter for the caller to apply.
    Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}
