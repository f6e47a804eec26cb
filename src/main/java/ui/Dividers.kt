@file:JvmName("Dividers")

package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Kotlin callers' way into the Java composable DividerBgKt.DividerBg (the palette's dividerBg hairline). */
@Composable
fun DividerBg(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) = DividerBgKt.DividerBg(enabled, modifier, currentComposer, 0, 0)

/** Kotlin callers' way into the Java composable DividerFgKt.DividerFg (the palette's dividerFg hairline). */
@Composable
fun DividerFg(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) = DividerFgKt.DividerFg(enabled, modifier, currentComposer, 0, 0)
