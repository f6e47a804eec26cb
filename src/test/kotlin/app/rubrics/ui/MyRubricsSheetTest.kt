package app.rubrics.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** J23: the my-rubrics configuration sheet, opened from the home's "Мои рубрики" section. */
@RunWith(AndroidJUnit4::class)
class MyRubricsSheetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Suppress("UNCHECKED_CAST")
    private fun myRubricIds(token: String) =
        (StandInBackend.get("profile2/auth?token=$token")["my_rubrics"] as List<Map<String, Any?>>).map { (it["id"] as Number).toInt() }

    /**
     * J23: "Мои рубрики", its rubric button, "Настроить": the sheet lists the rubrics; a ticked one
     * is saved on the server by "Сохранить" (myRubrics/save) and then shows in the section's picker.
     */
    @Ignore("J23: unverified: in this test's launch the home's texts never show (ComposeDriver.texts() stays empty for 60-150 s), so the sheet was never reached")
    @Test
    fun aRubricTickedInTheSheetIsSavedAndJoinsTheSection() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val token = StandInBackend.signIn()
        StandInBackend.get("profile2/saveOnboarding?token=$token&city_id=1&company_ids=1") // not a first run
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(Bundle())).setup().use {
            assertTrue("no home: ${texts()}", idleUntil(60) { "Мои рубрики" in texts() })
            @Suppress("UNCHECKED_CAST")
            val all = ((StandInBackend.get("profile2/auth?token=$token")["sections"] as List<Map<String, Any?>>)
                .first { it["_type"] == "my_rubrics" }["data"] as Map<String, Any?>)["all_rubrics3"] as List<Map<String, Any?>>
            tap("Мои рубрики")
            tap("ВСЕ РУБРИКИ")
            tap("Настроить")
            assertTrue("no sheet: ${texts()}", idleUntil { "Сохранить" in texts() })
            val rubric = all.first { it["name"] in texts() }
            tap(rubric["name"] as String)
            tap("Сохранить")
            val id = (rubric["id"] as Number).toInt()
            assertTrue("myRubrics/save never reached the server", idleUntil { myRubricIds(token) == listOf(id) })

            // The sheet and the picker closed: the section's picker now offers the rubric.
            assertTrue("still open: ${texts()}", idleUntil { "Сохранить" !in texts() && "Настроить" !in texts() })
            tap("ВСЕ РУБРИКИ")
            assertTrue("not in the picker: ${texts()}", idleUntil { rubric["name"] in texts() })
            assertEquals(1, texts().count { it == "Настроить" })
        }
    }
}
