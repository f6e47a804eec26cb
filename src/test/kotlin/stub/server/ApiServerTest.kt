package stub.server

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.nio.file.Path
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The rules the app relies on, against the stand-in backend started in-process on a free loopback port. */
class ApiServerTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer(0, Path.of("stubs/server/data.json"))
    }

    @After
    fun stop() = server.stop()

    /** GET base + path (relative, as the request builders join them) with query parameters; returns (code, data). */
    private fun call(path: String, vararg params: Pair<String, String>): Pair<Int, Any?> {
        val query = params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, Charsets.UTF_8) }
        val sep = if (path.contains('?')) "&" else "?"
        val conn = URI(server.baseUrl() + path + (if (query.isEmpty()) "" else sep + query)).toURL().openConnection() as HttpURLConnection
        val body = (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).readBytes().toString(Charsets.UTF_8)
        val envelope = ApiServer.Json.obj(ApiServer.Json.parse(body))
        assertTrue("envelope keys", envelope.keys == setOf("data", "status"))
        return conn.responseCode to envelope["data"]
    }

    private fun data(path: String, vararg params: Pair<String, String>): Map<String, Any?> {
        val (code, data) = call(path, *params)
        assertEquals(path, 200, code)
        return ApiServer.Json.obj(data)
    }

    private fun auth(): String = data("profile2/auth", "os" to "android-14", "device" to "test", "app" to "172")["token"] as String

    private fun discountIds(listData: Map<String, Any?>): List<String> =
        ApiServer.Json.list(listData["list"]).map { ApiServer.Json.obj(it) }.filter { it["_type"] == "discount" }
            .map { ApiServer.Json.obj(ApiServer.Json.obj(it["data"])["discount"])["id"] as String }

    @Test
    fun pagesFollowedByNextUriGiveTheWholeListOnceAndEnd() {
        val token = auth()
        val whole = discountIds(ApiServer.Json.obj(data("discounts/list", "token" to token, "sort" to "price", "limit" to "1000")["list_data"]))
        assertTrue(whole.size > 15)
        val paged = mutableListOf<String>()
        var page = ApiServer.Json.obj(data("discounts/list", "token" to token, "sort" to "price", "limit" to "7")["list_data"])
        var pages = 1
        while (true) {
            val ids = discountIds(page)
            paged += ids
            val next = page["next_uri"] as String? ?: break
            assertEquals(7, ids.size)
            // The app sends the token again with the next_uri, relative to its base URL, which may
            // carry a path of its own.
            page = ApiServer.Json.obj(data((if (pages % 2 == 0) "api/" else "") + next, "token" to token)["list_data"])
            pages++
        }
        assertEquals(whole, paged)
        assertEquals((whole.size + 6) / 7, pages)
        // Filters travel in next_uri: a query's pages hold only its matches.
        val milk = ApiServer.Json.obj(data("discounts/list", "token" to token, "q" to "молоко", "limit" to "1")["list_data"])
        val next = milk["next_uri"] as String
        assertTrue(next, next.contains("q=") && next.contains("offset=1"))
        assertNotEquals(discountIds(milk), discountIds(ApiServer.Json.obj(data(next, "token" to token)["list_data"])))
        assertNull(ApiServer.Json.obj(data(next, "token" to token, "limit" to "100")["list_data"])["next_uri"])
    }

    @Test
    fun pinsAreKeptPerToken() {
        val alice = auth()
        val bob = auth()
        assertEquals(200, call("companies2/pin", "token" to alice, "company_id" to "3", "to_pin" to "1").first)

        fun pinTimes(token: String) = ApiServer.Json.list(data("companies2/getCompanies", "token" to token)["companies"])
            .map { ApiServer.Json.obj(it) }.associate { ApiServer.Json.i(it["id"]) to (it["pin_time"] as Number).toLong() }
        assertTrue(pinTimes(alice).getValue(3) > 0)
        assertEquals(0L, pinTimes(bob).getValue(3))
        // Pinned shops come first, and the pinned feed holds only their discounts.
        assertEquals(3, ApiServer.Json.i(ApiServer.Json.obj(ApiServer.Json.list(data("companies2/getCompanies", "token" to alice)["companies"])[0])["id"]))
        val alicePinned = ApiServer.Json.obj(data("discounts/list", "token" to alice, "is_pinned" to "1")["list_data"])
        val companyOf = ApiServer.Json.list(alicePinned["list"]).map { ApiServer.Json.obj(it) }.filter { it["_type"] == "discount" }
            .map { ApiServer.Json.obj(ApiServer.Json.obj(it["data"])["discount"])["company_id"] }
        assertTrue(companyOf.isNotEmpty() && companyOf.all { it == "3" })
        assertTrue(discountIds(ApiServer.Json.obj(data("discounts/list", "token" to bob, "is_pinned" to "1")["list_data"])).isEmpty())
        // The auth answer carries the pinned shops of that token only.
        assertEquals(1, ApiServer.Json.list(data("profile2/auth", "token" to alice)["companies"]).size)
        assertEquals(0, ApiServer.Json.list(data("profile2/auth", "token" to bob)["companies"]).size)

        call("companies2/pin", "token" to alice, "company_id" to "3", "to_pin" to "0")
        assertEquals(0L, pinTimes(alice).getValue(3))
        assertEquals(401, call("companies2/pin", "company_id" to "3", "to_pin" to "1").first)
    }

    @Test
    fun basketIsSharedByItsHash() {
        val alice = auth()
        val bob = auth()
        data("basket/update", "token" to alice, "discount_id" to "1001", "quantity" to "2", "is_selected" to "1")
        data("basket/update", "token" to alice, "discount_id" to "1015", "quantity" to "1", "is_selected" to "0")
        data("basket/addCustom", "token" to alice, "text" to "Спички")
        val export = data("basket/exportV2", "token" to alice)
        val hash = export["hash"] as String
        assertEquals(hash, data("basket/exportV2", "token" to alice)["hash"])

        val shared = data("basket/importV2", "hash" to hash)
        val items = ApiServer.Json.list(shared["discounts"]).map { ApiServer.Json.obj(it) }
        assertEquals(listOf(1001, 1015), items.map { ApiServer.Json.i(it["discount_id"]) })
        assertEquals(listOf(2, 1), items.map { ApiServer.Json.i(it["quantity"]) })
        assertEquals("Спички", ApiServer.Json.obj(ApiServer.Json.list(shared["customs"])[0])["text"])

        // Bob takes it into his own basket; Alice's later change does not alter what was shared.
        data("basket/update", "token" to alice, "discount_id" to "1001", "quantity" to "0")
        val bobs = data("basket/importConfirm", "token" to bob, "hash" to hash)
        assertEquals(2, ApiServer.Json.list(bobs["list"]).size)
        assertEquals(2L, bobs["basket_badge"])
        assertNotNull(data("basket/importV2", "hash" to hash)["discounts"])
        assertNotEquals(hash, data("basket/exportV2", "token" to alice)["hash"])
        assertEquals(404, call("basket/importV2", "hash" to "nosuchhash").first)
    }

    @Test
    fun answersDecodeIntoTheAppsModels() {
        val token = auth()
        // The app's own @Serializable models, with the strict default Json (unknown keys fail).
        fun text(path: String) = ApiServer.Json.write(call(path, "token" to token).second)
        val cities = Json.decodeFromString(app.city.CitiesApiResponse.serializer(), text("profile2/getCities"))
        assertEquals(listOf("Казань", "Москва", "Новосибирск", "Санкт-Петербург"), cities.cities.map { it.name })
        val companies = ApiServer.Json.write(data("companies2/getCompanies", "token" to token)["companies"])
        assertTrue(Json.decodeFromString(ListSerializer(app.company.Company.serializer()), companies).isNotEmpty())
        val adBlocks = Json.decodeFromString(ListSerializer(ads.AdBlock.serializer()), text("ad_blocks"))
        assertTrue(adBlocks.any { it.dailyLimit != null })
        val banners = Json.decodeFromString(ads.MarketingBannersApiResponse.serializer(), text("marketing/banners"))
        assertEquals(listOf("b1", "b2"), banners.banners.map { it.id })
    }
}
