/*
 * Builds a BoxScope content lambda for a form row: a full-width box whose background colour is
 * read from a State, with the content centred vertically at the start edge. When showPadding is
 * true a divider is emitted after that box, padded by contentPadding. The background is read
 * inside the lambda, so a colour change recomposes only this content.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal fun FormItemContent(
    backgroundState: State<Color>,
    showPadding: Boolean,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
): @Composable BoxScope.() -> Unit = {
    AvmLayouts.ZStack(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = backgroundState.value),
        alignment = Alignment.CenterStart,
    ) {
        content()
    }
    if (showPadding) {
        // Emitted in the caller's BoxScope rather than inside the ZStack, so it is stacked with
        // the row box, not laid out below it.
        DividerFg(true, modifier = Modifier.padding(contentPadding))
    }
}
