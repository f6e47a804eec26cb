/*
 * Builds a basket on the StandInBackend server with direct GETs (one discount with quantity 2 and
 * one custom text), exports it to get a hash, and reads it back through BasketApi.lookupByHash.
 * Only the flow's first emission is checked. An unknown hash must make that emission fail.
 */
package app.basket2

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.network.BasketApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A basket shared by hash is fetched from basket/importV2. */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["app.basket2"])
class BasketImportTest {
    @Test
    fun importsTheSharedBasketByItsHash() = runBlocking {
        // signIn also points the app at this server, so BasketApi and these GETs reach the same
        // data.
        val token = StandInBackend.signIn()
        StandInBackend.get("basket/update?token=$token&discount_id=1001&quantity=2")
        StandInBackend.get("basket/addCustom?token=$token&text=bread")
        val hash = StandInBackend.get("basket/exportV2?token=$token")["hash"] as String

        val shared = BasketApi.lookupByHash(hash).first()
        val discount = shared.discounts.single() as JsonObject
        // single() also fails the test if the imported basket holds more than one discount.
        assertEquals(1001 to 2, discount["discount_id"]!!.jsonPrimitive.int to discount["quantity"]!!.jsonPrimitive.int)
        assertEquals("bread", (shared.customs.single() as JsonObject)["text"]!!.jsonPrimitive.content)

        // An unknown hash ends the flow with an error instead of an empty basket.
        assertTrue(runCatching { BasketApi.lookupByHash("nosuchhash").first() }.isFailure)
    }
}
