package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in this composer. The kind classes are lambda bodies that their callers invoke with
 * (composer, changed); each body hands its content, written as plain Compose, to the composer here.
 */
fun Composer.composeContent(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}
