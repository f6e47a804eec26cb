/*
 * Exercises the my-rubrics save call against a local ApiServer. Before each test a fresh server is
 * started on a free port, the app is pointed at it, and the fixed token is registered with a raw
 * auth GET. The test saves one rubric and checks that it reads back, then removes it and checks
 * that the list is empty.
 */
package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.URI
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import report.AndroidContext
import stub.server.ApiServer

/** The my-rubrics sheet's save (myRubrics/save) reaches the server, and the saved rubrics read back. */
@RunWith(AndroidJUnit4::class)
class MyRubricsSaveTest {
    private lateinit var server: ApiServer
    private val token = "my-rubrics-test"

    @Before
    fun start() {
        server = ApiServer(0, Path.of("stubs/server/data.json"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidContext.androidApplication = app
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
            .putString("selected_base_url", server.baseUrl()).commit()
        // The body is read only so that the auth request completes before the test begins; its
        // content is discarded.
        URI(server.baseUrl() + "profile2/auth?token=$token&os=android-14").toURL().readBytes()
    }

    /**
     * Runs after each test, freeing the port of that test's server.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun savingAndRemovingARubric() = runBlocking {
        // KtorfitHolder.ktorfit is built once per process (another test may have built it), so
        // the API is built here the same way, on the base URL read from selected_base_url.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val api = ProfileApi(
            Ktorfit.Builder().baseUrl(KtorfitHolder.baseUrl(app)).httpClient(OkHttp) {
                // ignoreUnknownKeys lets decoding skip any fields the server sends beyond those
                // the response classes declare.
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            }.build()
        )
        // Takes the id of the first rubric returned; first() throws on an empty list and fails the
        // test.
        val any = api.fetchProfile(token, "102,101").data.rubrics.first().id

        val saved = api.fetchProfileByIndex(any, token, "1").data.rubrics
        assertEquals(listOf(any), saved.map { it.id })

        val removed = api.fetchProfileByIndex(any, token, "0").data.rubrics
        assertEquals(emptyList<Int>(), removed.map { it.id })
    }
}
