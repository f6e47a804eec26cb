/*
 * Checks the history part of SearchViewModel's suggestions. History rows are written with
 * SendBasketDiscount into an in-memory database, and historyShown sets a query and waits for the
 * suggestions. The second test also fills TextPatterns.scope and resets it to null in finally, so
 * tests that run after it start with no index.
 */
package app.ui3

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.SendBasketDiscount
import app.basket.SearchHistoryItem
import data.cache.openInMemoryDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import app.callback.ResultCallback
import report.AndroidContext
import suggestions.SuggestionApiItem
import suggestions.SuggestionHistoryItem

/** The history part of the search suggestions: the 15 newest for a blank field, else matches by position of the text. */
@RunWith(AndroidJUnit4::class)
class SearchHistorySuggestionsTest {
    /**
     * Clears suggestionsUi first so the wait can tell the new result from the previous one. It
     * then runs the main looper in 50 ms steps with 20 ms sleeps for up to 5 seconds, and returns
     * only the history items' texts. A query that yields no suggestions at all waits the full 5
     * seconds.
     */
    private fun SearchViewModel.historyShown(query: String): List<String> {
        state.value = state.value.copy(suggestionsUi = emptyList())
        filterResults(query)
        val deadline = System.currentTimeMillis() + 5_000
        while (state.value.suggestionsUi.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        return state.value.suggestionsUi.filterIsInstance<SuggestionHistoryItem>().map { it.text }
    }

    @Test
    fun blankFieldShowsFifteenNewestAndATextRanksByWhereItMatches() = runBlocking {
        AndroidContext.androidApplication = ApplicationProvider.getApplicationContext<Application>()
        openInMemoryDatabase()
        // Sixteen rows get times 1 to 16, and then "молоко" gets 20 and "лосось" 17. A blank field
        // therefore shows those two, then запрос 16 down to 4: fifteen in all, leaving 3, 2 and 1
        // out.
        for (i in 1..16) SendBasketDiscount(SearchHistoryItem("запрос $i", i), null).invoke(null, null)
        SendBasketDiscount(SearchHistoryItem("молоко", 20), null).invoke(null, null)
        SendBasketDiscount(SearchHistoryItem("лосось", 17), null).invoke(null, null)
        val viewModel = SearchViewModel("", emptyList())

        assertEquals(listOf("молоко", "лосось") + (16 downTo 4).map { "запрос $it" }, viewModel.historyShown(""))
        // "ло" opens "лосось" and sits inside "молоко": the earlier place ranks first, whatever the time.
        assertEquals(listOf("лосось", "молоко"), viewModel.historyShown(" ЛО "))
    }

    @Test
    fun blankFieldLeavesHistoryTextsAndTheHiddenNameOutOfTheIndexedNames() = runBlocking {
        AndroidContext.androidApplication = ApplicationProvider.getApplicationContext<Application>()
        openInMemoryDatabase()
        SendBasketDiscount(SearchHistoryItem("кефир", 3), null).invoke(null, null)
        // The index holds three names. Only "хлеб" is expected among the API suggestions, because
        // "кефир" already appears as a history item and "пиво" is not expected to appear either.
        TextPatterns.scope = ResultCallback(listOf("кефир", "пиво", "хлеб").map { ResultCallback.Item(it) }, emptyMap())
        try {
            val viewModel = SearchViewModel("", emptyList())
            assertEquals(listOf("кефир"), viewModel.historyShown(""))
            assertEquals(listOf("хлеб"), viewModel.state.value.suggestionsUi.filterIsInstance<SuggestionApiItem>().map { it.name })
        } finally {
            TextPatterns.scope = null
        }
    }
}
