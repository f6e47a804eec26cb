package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bridge.AuthBridge
import app.company.StandInBackend
import app.discount.SearchTab
import app.discount.SortOptions
import app.discount.TitledCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer.Json

@RunWith(AndroidJUnit4::class)
// The app's Ktorfit reads its base URL once per sandbox: this keeps the test on a sandbox of its own.
@Config(instrumentedPackages = ["app.ui3"])
class RubricSectionUpdateTest {
    /**
     * A rubric section ("rubric1") reloads its feed from the section's api_uri with the
     * section's sort; the rows are the discounts the server lists for that query, in its order.
     */
    @Test
    fun updaterLoadsTheSectionFeedFromItsPathWithItsSort() {
        val token = StandInBackend.signIn()
        val path = "discounts/list?rubric3_ids=101,111,121,122"
        val bridge = AuthBridge(true, null, SearchTab.Rubrics)
        val card = TitledCard("Продукты", path, emptyList(), false, bridge, MutableStateFlow(false))

        runBlocking { withTimeout(20_000) { SectionUpdater(SectionViewModel(card)).update() } }

        val sort = SortOptions.DEFAULT_SORT.key
        val served = Json.obj(StandInBackend.get("$path&sort=$sort&is_pinned=false&token=$token")["list_data"])
        val ids = Json.list(served["list"]).map { Json.obj(it) }.filter { it["_type"] == "discount" }
            .map { Json.obj(Json.obj(it["data"])["discount"])["id"].toString().toInt() }
        assertTrue(ids.isNotEmpty())
        assertEquals(ids, bridge.items.value.filterIsInstance<FeedEventWithOrder>().map { it.order.id })
        assertEquals(served["next_uri"], bridge.lastPage?.nextUri)
    }
}
