package app.lansatec

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.discount.SortItem
import app.discount.SortOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import ads.request.Database
import prefs.PrefKey
import report.AndroidContext

/** J06: the rubric/sort control bar of a home section hands its taps back to the section. */
@RunWith(AndroidJUnit4::class)
class ControlBarTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun rubricSortAndPinnedTapsReachTheSection() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidContext.androidApplication = app
        core.database = Database(DatabaseCache(FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(app).callback(SchemaCallback()).name(null).build()), null, 20))
        PrefKey.isPinnedCompanies.save("0")
        var rubricTaps = 0
        val sorts = mutableListOf<SortItem>()
        val sort = SortOptions.SORT_OPTIONS[2] as SortItem
        compose.setContent {
            LansaTecView(
                rubricText = "Все рубрики",
                rubricActive = false,
                onRubricClick = { rubricTaps++ },
                sortItem = sort,
                sortClick = { sorts += it },
                showButton = true,
            )
        }
        compose.onNodeWithText("Все рубрики").performClick()
        // The sort pill shows the upper-case text of the active sort and hands that item back.
        compose.onNodeWithText(sort.upperText).performClick()
        assertEquals(1, rubricTaps)
        assertEquals(listOf(sort), sorts)
        assertTrue(sort != SortOptions.DEFAULT_SORT)
        // The third tap target is the "only pinned companies" toggle: it flips the stored flag.
        compose.onAllNodes(hasClickAction())[2].performClick()
        compose.waitUntil(5_000) { PrefKey.isPinnedCompanies.read() == "1" }
    }
}
