package suggestions

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.cards.ContentLambda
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
 * A name from the search index: the magnifier and the name on one ellipsized line
 * (app/cards/ContentLambda kind 5).
 */
data class SuggestionApiItem(val name: String) : SearchSuggestionUi {
    @Composable
    fun content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ContentLambda(5, this@SuggestionApiItem, UiTokens.localColors.current).invoke(this, currentComposer, 0)
        }
    }
}
