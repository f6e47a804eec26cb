package app.remote.flow

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.URI
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        URI(server.baseUrl() + "profile2/auth?token=$token&os=android-14").toURL().readBytes()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun savingAndRemovingARubric() = runBlocking {
        val api = SearchServiceHolder.instance
        // The base URL is read once per process; the request goes to the server set above.
        assertTrue(api._ktorfit.baseUrl, api._ktorfit.baseUrl.startsWith("http://127.0.0.1:"))
        val any = api.fetchProfile(token, "102,101").data.rubrics.first().id

        val saved = api.fetchProfileByIndex(any, token, "1").data.rubrics
        assertEquals(listOf(any), saved.map { it.id })

        val removed = api.fetchProfileByIndex(any, token, "0").data.rubrics
        assertEquals(emptyList<Int>(), removed.map { it.id })
    }
}
