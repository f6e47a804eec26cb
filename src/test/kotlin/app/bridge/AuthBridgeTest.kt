package app.bridge

import ads2.AdPlacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.SearchTab
import app.ui3.FeedEventWithOrder
import app.ui3.HeaderItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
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
@Config(instrumentedPackages = ["app.bridge"])
class AuthBridgeTest {
    /**
     * The feed pager loads discounts/list, then the page at its next_uri after the rows already
     * shown; the rows' DiscountUi carry the grouped price and the period text.
     */
    @Test
    fun pagerLoadsFirstPageThenNextUriPage() {
        val token = StandInBackend.signIn()
        val bridge = AuthBridge(true, null, SearchTab.LastDiscounts)

        runBlocking { withTimeout(20_000) { bridge.send("discounts/list", null, null, null, null, null, null, AdPlacement.LAST_DISCOUNTS) } }

        val served1 = Json.obj(StandInBackend.get("discounts/list?token=$token")["list_data"])
        val ids1 = discountIds(served1)
        val nextUri = served1["next_uri"] as String
        assertEquals(nextUri, bridge.lastPage?.nextUri)
        val page1 = bridge.items.value
        assertTrue(page1.first() is HeaderItem)
        assertEquals(ids1, page1.filterIsInstance<FeedEventWithOrder>().map { it.order.id })
        assertTrue(bridge.isLoading.not())

        runBlocking { withTimeout(20_000) { bridge.send(AdPlacement.LAST_DISCOUNTS) } }

        val served2 = Json.obj(StandInBackend.get("$nextUri&token=$token")["list_data"])
        val rows = bridge.items.value.filterIsInstance<FeedEventWithOrder>().map { it.order }
        assertEquals(ids1 + discountIds(served2), rows.map { it.id })
        assertEquals(served2["next_uri"], bridge.lastPage?.nextUri)

        // price and period of the first row of page 2, as the server sent it
        val d = Json.obj(Json.obj(Json.obj(Json.list(served2["list"]).map { Json.obj(it) }.first { it["_type"] == "discount" }["data"]))["discount"])
        val ui = rows[ids1.size]
        val priceNew = Json.i(d["price_new"])
        assertEquals(priceNew.toString().reversed().chunked(3).joinToString(" ").reversed(), ui.priceUi.newPriceString)
        val today = LocalDate.now().toEpochDay().toInt()
        val start = Json.i(d["day_start"])
        val finish = Json.i(d["day_finish"])
        val period = ui.periodUi!!.periodText
        if (start <= today && finish > today + 1) {
            val date = LocalDate.ofEpochDay(finish.toLong()).format(DateTimeFormatter.ofPattern("d MMMM", Locale("ru")))
            assertEquals("по $date", period)
        } else {
            assertTrue(period, period.isNotEmpty())
        }
    }

    /** Paging end: after a page without next_uri, asking for the next page changes nothing. */
    @Test
    fun pagerStopsAtTheLastPage() {
        StandInBackend.signIn()
        val bridge = AuthBridge(true, null, SearchTab.LastDiscounts)
        runBlocking { withTimeout(20_000) { bridge.send("discounts/list?limit=100000", null, null, null, null, null, null, AdPlacement.LAST_DISCOUNTS) } }
        val all = bridge.items.value
        assertEquals(null, bridge.lastPage?.nextUri)
        assertTrue(all.filterIsInstance<FeedEventWithOrder>().isNotEmpty())

        runBlocking { withTimeout(20_000) { bridge.send(AdPlacement.LAST_DISCOUNTS) } }

        assertTrue(all === bridge.items.value)
        assertTrue(bridge.isLoading.not())
    }

    private fun discountIds(listData: Map<String, Any?>): List<Int> =
        Json.list(listData["list"]).map { Json.obj(it) }.filter { it["_type"] == "discount" }
            .map { (Json.obj(Json.obj(it["data"])["discount"])["id"] as String).toInt() }
}
