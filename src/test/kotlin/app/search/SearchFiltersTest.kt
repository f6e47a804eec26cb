package app.search

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.SortOptions
import app.discount.SortItem
import app.ui3.FeedEventWithOrder
import app.ui3.HeaderItem
import app.ui3.SearchViewModel
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search's filters go to the server with the query: the chosen sort repeats the last query in that order; strict search asks for whole words. */
@RunWith(AndroidJUnit4::class)
// KtorfitHolder keeps the first base URL it reads for the life of the sandbox: a sandbox of this
// class's own (a config no other class has; SearchJobTest's server stops after its tests) keeps this server's URL.
@Config(instrumentedPackages = ["app.network", "app.search"])
class SearchFiltersTest {
    private lateinit var token: String

    /** The header and discount rows the view model's list shows after [action]. */
    private fun SearchViewModel.rows(action: () -> Unit): List<String> {
        val bridge = state.value.bridge
        bridge.items.value = emptyList()
        action()
        val deadline = System.currentTimeMillis() + 10_000
        while (bridge.items.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        return bridge.items.value.mapNotNull { (it as? HeaderItem)?.title ?: (it as? FeedEventWithOrder)?.order?.productName }
    }

    /** The same rows as the server gives them for these parameters. */
    private fun server(q: String, params: String): List<String> {
        @Suppress("UNCHECKED_CAST")
        val list = (StandInBackend.get("search2/search?token=$token&q=${URLEncoder.encode(q, "UTF-8")}&$params")["list_data"]
            as Map<String, Any?>)["list"] as List<Map<String, Any?>>
        @Suppress("UNCHECKED_CAST")
        return list.mapNotNull { row ->
            val data = row["data"] as Map<String, Any?>
            when (row["_type"]) {
                "header" -> data["title"] as String
                "discount" -> (data["discount"] as Map<String, Any?>)["text"] as String
                else -> null
            }
        }
    }

    @Test
    fun sortAndStrictSearchAreSentWithTheLastQuery() {
        token = StandInBackend.signIn()
        val viewModel = SearchViewModel("", emptyList())

        val plain = viewModel.rows { viewModel.search("мол") }
        assertEquals(server("мол", "sort="), plain)
        val price = SortOptions.SORT_OPTIONS[2] as SortItem
        val byPrice = viewModel.rows { FilterUpdater(viewModel, 0).invoke(price) }
        assertEquals(server("мол", "sort=price"), byPrice)
        assertNotEquals(plain, byPrice)

        viewModel.state.update { it.copy(isStrict = true) }
        // "мол" is no whole word of any discount: strict search finds nothing.
        assertEquals(server("мол", "sort=price&is_strict=true"), viewModel.rows { viewModel.search("мол") })
        assertEquals(listOf("Ничего не найдено"), viewModel.rows { viewModel.search("мол") })
    }
}
