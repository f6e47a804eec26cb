package app.lansatec

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import stub.server.ApiServer
import java.nio.file.Path

/**
 * Starts MainActivity against the stand-in server, as a user opens the app, and runs [block] once
 * the home shows its section tabs. For launched tests (a JVM of their own).
 */
object LaunchedHome {
    @OptIn(ExperimentalResourceApi::class)
    fun run(block: () -> Unit) {
        val server = ApiServer(0, Path.of("stubs/server/data.json"))
        try {
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putString("selected_base_url", server.baseUrl()).commit()
            // The compose-resources context provider a device starts from the merged manifest.
            Robolectric.setupContentProvider(AndroidContextProvider::class.java)
            Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            Robolectric.buildActivity(MainActivity::class.java).setup().use {
                check(ComposeDriver.idleUntil(40) { "Продукты" in ComposeDriver.texts() }) { "no home: ${ComposeDriver.texts()}" }
                block()
            }
        } finally {
            server.stop()
        }
    }
}

/**
 * The outer rule of a launched Compose test: before the compose rule starts MainActivity, a stand-in server on a
 * free port, the app pointed at it, and the resources library's provider created (the system creates it at start;
 * Robolectric does not); [beforeStart] runs last. The server stops after the test.
 */
class StandInServerRule(private val beforeStart: () -> Unit = {}) : ExternalResource() {
    val server = ApiServer(0, Path.of("stubs/server/data.json"))

    @OptIn(ExperimentalResourceApi::class)
    override fun before() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_config", Context.MODE_PRIVATE)
            .edit().putString("selected_base_url", server.baseUrl()).commit()
        beforeStart()
    }

    override fun after() = server.stop()
}
