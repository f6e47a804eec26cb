package app.search

import app.adblock.db.DeleteSearchHistoryCoroutine
import app.adblock.db.SearchHistory
import app.messaging.MessageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * The search screen's repositories.
 */
object Repos {
    val searchSuggestionsRepo = SearchSuggestionsRepo()
}

class SearchSuggestionsRepo {
    /** The texts deleted from the history, for the open search to drop their rows. */
    val removed = MutableSharedFlow<String>()

    /**
     * Deletes the history rows with this text, whatever their time, in the app scope.
     */
    fun removeHistory(text: String) = MessageUtils.launchInAppScope {
        withContext(Dispatchers.IO) { DeleteSearchHistoryCoroutine(SearchHistory(text, 0)).run() }
        removed.emit(text)
    }
}
