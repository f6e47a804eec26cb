package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.DefaultFlows
import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.server.ApiServer

/** The loyalty cards tab (CardsViewModel, as CompaniesSectionShared creates it) and its card cache. */
@RunWith(AndroidJUnit4::class)
class CardsCacheTest {
    /**
     * A confirmed delete calls the card's delete URL as the "my cards" dialog does
     * (UrlFetcher(card.delApi)); the server drops the card and its answer becomes the cards cache
     * the tab's state holds.
     */
    @Test
    fun deletingACardReachesTheServerAndItsAnswerBecomesTheTabsCardsCache() {
        val token = StandInBackend.signIn()
        StandInBackend.get("cards/update?token=$token&store_id=1&number=4601234567890&to_save=1")
        // As the app holds them after the start: the OS and the account notification flags.
        DefaultFlows.emptyFlowOne.value = true
        DefaultFlows.emptyFlowTwo.value = true
        val vm = CardsViewModel()
        vm.onStart()

        runBlocking { withTimeout(10_000) { UrlFetcher("cards/update?token=$token&store_id=1&to_save=0").fetch() } }
        // The view model collects on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.state.value.cardsCache == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val cache = ApiServer.Json.obj(ApiServer.Json.parse(vm.state.value.cardsCache))
        assertEquals(emptyList<Any>(), cache["cards"])
        assertEquals(7, ApiServer.Json.list(cache["stores"]).size)
        val onServer = ApiServer.Json.obj(StandInBackend.get("cards/get_cache?token=$token")["config"])
        assertEquals(emptyList<Any>(), onServer["cards"])
    }
}
