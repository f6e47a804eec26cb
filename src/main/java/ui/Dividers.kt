@file:JvmName("Dividers")

package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A hairline in the palette's outline colour. It is always drawn: [enabled] is not used.
 */
@Composable
fun DividerBg(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) = Divider(UiTokens.localColors.current.outline, modifier, true)

/**
 * A hairline in the palette's border colour; with [enabled] false it keeps its place but is not
 * seen.
 */
@Composable
fun DividerFg(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) = Divider(UiTokens.localColors.current.border, modifier, enabled)
