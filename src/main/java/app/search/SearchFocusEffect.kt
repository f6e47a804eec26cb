package app.search

import androidx.compose.ui.focus.FocusRequester

internal class SearchFocusEffect(
    private val query: String,
    private val focusRequester: FocusRequester
) {
    /**
     * A whitespace-only initial query counts as blank and still takes focus.
     */
    operator fun invoke() {
        // Focus the field only when the search was opened without an initial query.
        if (query.isBlank())
            focusRequester.requestFocus()
    }
}
