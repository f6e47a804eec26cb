/*
 * Checks that callOpenApiUrl sends a GET to the given URL with the stored token appended as a
 * query parameter. The test first sets the Android context, an in-memory Database and the token
 * "tok1". It then starts a loopback HTTP server on a free port, which records the method and URI
 * of the request it receives and answers with a small JSON body.
 */
package app.remote.flow

import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import com.sun.net.httpserver.HttpServer
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import prefs.PrefKey
import report.AndroidContext

// KtorfitHolder keeps the base URL of its first use for the life of a sandbox: an own sandbox (a
// distinct instrumentation configuration) keeps this test from fixing it for other tests.
@Config(instrumentedPackages = ["sandbox.openapi"])
@RunWith(AndroidJUnit4::class)
class OpenApiUrlCallTest {
    @Test
    fun tappedPushCallsItsOpenApiUrlWithTheUserToken() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidContext.androidApplication = app
        core.database = Database(DatabaseCache(FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(app).callback(SchemaCallback()).name(null).build()), null, 20))
        // The token saved here is the value the assertion expects to find in the request's query.
        PrefKey.token.save("tok1")
        val received = CompletableFuture<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received.complete("${exchange.requestMethod} ${exchange.requestURI}")
            // The body length is sent in the headers and the stream is closed after writing, so
            // the client gets a complete response.
            val body = """{"data":null,"status":null}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            callOpenApiUrl("http://127.0.0.1:${server.address.port}/push/opened?id=5")

            // The URL's own query id=5 is kept and token=tok1 is appended after it with "&". The
            // wait is bounded at 10 seconds.
            assertEquals("GET /push/opened?id=5&token=tok1", received.get(10, TimeUnit.SECONDS))
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0)
        }
    }
}
