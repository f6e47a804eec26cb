package app.http.bodysave

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.CompanyUi2
import app.discount.DefaultFlows
import app.ui3.CardItem
import app.ui3.CardsCacheLoader
import app.ui3.CardsViewModel
import app.ui3.EmptySection
import app.ui3.ItemLabel
import app.ui3.ItemsByKey
import app.ui3.KeyedItems
import app.ui3.NamedEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey
import stub.server.ApiServer
import unnamed.RefreshAction

/**
 * The rows of the companies section (MainState.listItems of the CardsViewModel that
 * CompaniesSectionShared creates), built by its list builder ResponseStage kind 4.
 */
@RunWith(AndroidJUnit4::class)
class CompaniesSectionListTest {
    /** After the companies are loaded (companies2/getCompanies), "Все магазины" lists every shop, two per row. */
    @Test
    fun theAllShopsRowsAreTheServersCompanies() {
        val token = StandInBackend.signIn()
        val vm = startedViewModel()
        CompanyUi2.companies.value = null

        RefreshAction(vm, 0)()
        val rows = awaitRowsAfter(vm, "Все магазины") { it.isNotEmpty() }

        val served = ApiServer.Json.list(StandInBackend.get("companies2/getCompanies?token=$token")["companies"])
            .map { ApiServer.Json.i(ApiServer.Json.obj(it)["id"]) }
        val listed = rows.filterIsInstance<KeyedItems>().flatMap { it.items }.filterNotNull().map { (it as ItemLabel).item.id }
        assertEquals(served.sorted(), listed.sorted())
        assertEquals((served.size + 1) / 2, rows.size)
    }

    /** The cards of the cache call (cards/get_cache) are the "Бонусные карты" rows, an odd last card padded by an empty cell. */
    @Test
    fun theCardsRowsAreTheCardsOfTheCacheCall() {
        val token = StandInBackend.signIn()
        StandInBackend.get("cards/update?token=$token&store_id=1&number=4601234567890&to_save=1")
        PrefKey.cardsCache.save(null)
        val vm = startedViewModel()

        runBlocking { withTimeout(10_000) { CardsCacheLoader(token).load() } }
        val rows = awaitRowsAfter(vm, "Бонусные карты") { rows -> rows.any { (it as? ItemsByKey)?.items?.first() is CardItem } }

        val cells = (rows.first() as ItemsByKey).items
        val card = (cells[0] as CardItem).data
        assertEquals("4601234567890", card.code)
        assertEquals("Северный", card.title)
        assertEquals(EmptySection::class, cells[1]::class)
    }

    private fun startedViewModel(): CardsViewModel {
        // As the app holds them after the start: the OS and the account notification flags.
        DefaultFlows.emptyFlowOne.value = true
        DefaultFlows.emptyFlowTwo.value = true
        return CardsViewModel().also { it.onStart() }
    }

    /** The rows between the title [title] and the next title, once [done] holds for them. */
    private fun awaitRowsAfter(vm: CardsViewModel, title: String, done: (List<Any?>) -> Boolean): List<Any?> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val items = vm.state.value.listItems
            val start = items.indexOfFirst { it is NamedEvent && it.name == title }
            if (start >= 0) {
                val rows = items.drop(start + 1).takeWhile { it !is NamedEvent }
                if (done(rows)) return rows
            }
            check(System.currentTimeMillis() < deadline) { "no rows under $title: $items" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
