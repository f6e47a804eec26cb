/*
 * Launches MainActivity against a local ApiServer seeded from stubs/server/data.json. It walks the
 * rubrics sheet by reading Compose texts and tapping them. The server's base URL is written to the
 * app_config shared preferences before the activity is built. After a rubric is ticked and saved,
 * the test polls the server's profile for the saved ids, then the screen for the closed sheet, the
 * rubric's discounts and the section's picker. The @After method stops the server after each test.
 */
package app.rubrics.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import prefs.PrefKey
import stub.server.ApiServer
import java.net.URI
import java.nio.file.Path

/** The my-rubrics configuration sheet, opened from the home's "Мои рубрики" section. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyRubricsSheetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the OS pick a free port. baseUrl() then gives the address the app and
     * myRubricIds both use.
     */
    private val server = ApiServer(0, Path.of("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    /** The user's rubric ids as the server keeps them. */
    @Suppress("UNCHECKED_CAST")
    private fun myRubricIds(): List<Int> {
        // Reads profile2/auth for the token currently in PrefKey.token and maps data.my_rubrics to
        // the entries' numeric ids. If either key is absent, the cast throws.
        val body = URI(server.baseUrl() + "profile2/auth?token=" + PrefKey.token.read()).toURL().readText()
        val data = ApiServer.Json.obj(ApiServer.Json.obj(ApiServer.Json.parse(body))["data"])
        return (data["my_rubrics"] as List<Map<String, Any?>>).map { (it["id"] as Number).toInt() }
    }

    /**
     * From the start, "Мои рубрики" → "ВСЕ РУБРИКИ" → "Настроить" lists the rubrics; one
     * ticked and saved reaches the server (myRubrics/save), the section's feed lists its discounts and
     * the section's picker then offers it.
     */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun aRubricTickedInTheSheetIsSavedAndTheSectionFollows() {
        // Exceptions that reach this thread's uncaught handler are printed with their stack trace.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        // commit() writes synchronously, so the base URL is stored before the activity below
        // starts.
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putString("selected_base_url", server.baseUrl()).commit()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(Bundle())).setup().use {
            // The first wait is given a bound of 60; the later idleUntil calls use their default.
            assertTrue("no home: ${texts()}", idleUntil(60) { "Мои рубрики" in texts() })
            tap("Мои рубрики")
            tap("ВСЕ РУБРИКИ")
            tap("Настроить")
            assertTrue("no rubrics in the sheet: ${texts()}", idleUntil { "Сохранить" in texts() && "Сыры" in texts() })
            tap("Сыры")
            tap("Сохранить")
            // The ids must equal exactly [102] (the ticked rubric), so any other rubric left in
            // the saved list fails the check.
            assertTrue("myRubrics/save never reached the server", idleUntil { myRubricIds() == listOf(102) })
            assertTrue("still open: ${texts()}", idleUntil { "Сохранить" !in texts() })
            // Polls until some text starts with "Сыр ", the check the test uses for the saved
            // rubric's discounts in the feed.
            assertTrue("the feed lacks the saved rubric's discounts: ${texts()}", idleUntil { texts().any { it.startsWith("Сыр ") } })
            tap("ВСЕ РУБРИКИ")
            assertTrue("the section's picker lacks the rubric: ${texts()}", idleUntil { "Сыры" in texts() })
        }
    }
}
