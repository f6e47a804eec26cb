package app.basket.ui

import androidx.compose.ui.focus.FocusRequester

/**
 * Suspending call that asks the given FocusRequester to take focus.
 */
suspend fun FocusRequestEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
