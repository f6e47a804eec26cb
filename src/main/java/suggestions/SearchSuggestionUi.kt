package suggestions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.UiTokens

/**
 * One row of the search suggestions: a past query, a name from the search index or a company.
 */
sealed interface SearchSuggestionUi

/**
 * A past query from the search history; onClick runs it again.
 */
class SuggestionHistoryItem(val text: String, val onClick: () -> Unit) : SearchSuggestionUi

/**
 * A name from the search index, shown as one ellipsized line.
 */
data class SuggestionApiItem(val name: String) : SearchSuggestionUi {
    @Composable
    fun content() {
        Text(
            name,
            Modifier.padding(start = 12.dp, end = 12.dp),
            color = UiTokens.localColors.current.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
