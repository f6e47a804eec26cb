package app.network

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cards.CardsRequest
import app.company.StandInBackend
import app.remote.flow.ClientServiceHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stub.server.ApiServer

/** J19: adding a loyalty card: the card number for a store goes to the server (cards/update). */
@RunWith(AndroidJUnit4::class)
class CardUpdateTest {
    /**
     * J19 (manual entry): the number typed for a store is saved by the app's cards/update call
     * (CacheApi.fetchCards, a form of store_id, number and to_save), and the answer is the new
     * cards config with the card in it.
     */
    @Test
    fun aNumberTypedForAStoreIsSavedAndComesBackInTheCardsConfig() {
        val token = StandInBackend.signIn()

        val answer = runBlocking { ClientServiceHolder.instance.fetchCards(token, CardsRequest(2, "2200123", true)) }

        val cards = answer.data.config["cards"].toString()
        assertEquals("[{\"store_id\":2,\"number\":\"2200123\",\"del_api\":\"cards/update?token=$token&store_id=2&to_save=0\"}]", cards)
        val onServer = ApiServer.Json.obj(StandInBackend.get("cards/get_cache?token=$token")["config"])
        assertEquals("2200123", ApiServer.Json.obj(ApiServer.Json.list(onServer["cards"]).single())["number"])
    }
}
