package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One page of a pager: the page's content laid out in a box filling [modifier]. */
@Composable
fun PageContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
