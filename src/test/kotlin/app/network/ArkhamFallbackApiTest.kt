/*
 * Checks that the fallback request list served for a user who has pinned shop 1 carries a push
 * payload for that shop, using a local ApiServer on a free port. Sign-in and pinning go through
 * plain HTTP GETs, while the list is read through the app's own AuthApiHolder service. So the base
 * URL preference has to be written before that service is first used.
 */
package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.remote.flow.AuthApiHolder
import java.net.URI
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import report.AndroidContext
import stub.server.ApiServer

// KtorfitHolder keeps the base URL of its first use for the life of a sandbox: an own sandbox (a
// distinct instrumentation configuration) keeps this test from fixing it for other tests.
@Config(instrumentedPackages = ["sandbox.fallback"])
@RunWith(AndroidJUnit4::class)
class ArkhamFallbackApiTest {
    @Test
    fun fallbackRequestsOfADeviceWithoutFcmTokenArePushPayloadsOfItsPinnedShops() {
        val server = ApiServer(0, Path.of("stubs/server/data.json"))
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            AndroidContext.androidApplication = app
            // commit() writes synchronously, so the URL is stored before the service below reads
            // it.
            app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putString("selected_base_url", server.baseUrl()).commit()
            fun get(path: String) = URI(server.baseUrl() + path).toURL().readText()
            // The token is data.token of the auth reply; any missing key throws on the !! and
            // fails the test.
            val token = Json.parseToJsonElement(get("profile2/auth?os=android-15&device=test&app=172"))
                .jsonObject["data"]!!.jsonObject["token"]!!.jsonPrimitive.content
            get("companies2/pin?token=$token&company_id=1&to_pin=1")

            val requests = runBlocking { AuthApiHolder.service.getArkhamFallback(token).first() }.data.requests

            assertTrue(requests.isNotEmpty())
            // requestContent is itself a JSON string. Every value is flattened to its primitive
            // text, so the number 1 becomes "1", which is why show_company_id is compared with
            // "1". A nested object or array value would throw here.
            val push = Json.parseToJsonElement(requests[0].requestContent).jsonObject
                .mapValues { it.value.jsonPrimitive.content }
            assertEquals("push", push["_type"])
            assertEquals("1", push["show_company_id"])
            assertTrue(listOf("id", "channel_id", "channel_name", "title", "desc", "style").all { it in push })
        } finally {
            // Runs in finally so the server's port is released even when an assertion fails.
            server.stop()
        }
    }
}
