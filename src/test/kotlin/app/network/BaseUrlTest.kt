/*
 * Verifies that AuthApiHolder's service sends its calls to the URL stored under selected_base_url.
 * A JDK HttpServer on the loopback at a free port records the method and URI of the request it
 * receives and answers with a minimal JSON envelope. The test then compares that record with the
 * expected POST path and query.
 */
package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.remote.flow.AuthApiHolder
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import report.AndroidContext

@RunWith(AndroidJUnit4::class)
class BaseUrlTest {
    @Test
    fun requestGoesToTheBaseUrlSetInSelectedBaseUrl() {
        // Only the first request is recorded: complete() on an already completed future leaves its
        // value unchanged.
        val received = CompletableFuture<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received.complete("${exchange.requestMethod} ${exchange.requestURI}")
            val body = """{"data":{},"status":null}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length passed must equal the body's byte count, since the response is sent with
            // a fixed length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response stream ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            AndroidContext.androidApplication = app
            // Stored without the trailing "/": the holder adds it.
            app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putString("selected_base_url", "http://127.0.0.1:${server.address.port}/api")
                .commit()

            val response = runBlocking { AuthApiHolder.service.fetchList("tok", "android-15") }

            // get waits at most 10 seconds and throws a TimeoutException if no request arrived,
            // failing the test.
            assertEquals(
                "POST /api/profile2/reportNotifEnabledOs?token=tok&os=android-15",
                received.get(10, TimeUnit.SECONDS),
            )
            // The reply's status is JSON null, so the decoded status must be null too.
            assertNull(response.status)
        } finally {
            server.stop(0)
        }
    }
}
