package app.lansatec

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.hasClickAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.robolectric.annotation.GraphicsMode
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import ads.request.Database
import prefs.PrefKey
import report.AndroidContext

/** The rubric/sort control bar of a home section hands its taps back to the section. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ControlBarTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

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
        val toggle = compose.onAllNodes(hasClickAction())[2]
        val unpinned = ink(toggle)
        toggle.performClick()
        compose.waitUntil(5_000) { PrefKey.isPinnedCompanies.read() == "1" }
        // Its badge for pinned companies differs in colour from the one for all companies (once the tap's ripple is gone).
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitUntil(5_000) { ink(toggle) != unpinned }
    }

    /** The badge's colour: the toggle's darkest pixel (the badge's shape may differ, its edges blended). */
    private fun ink(node: SemanticsNodeInteraction): Int? {
        val root = compose.activity.window.decorView
        val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val b = node.fetchSemanticsNode().boundsInWindow
        val pixels = (b.left.toInt() until b.right.toInt()).flatMap { x -> (b.top.toInt() until b.bottom.toInt()).map { image.getPixel(x, it) } }
        return pixels.minByOrNull { Color.red(it) + Color.green(it) + Color.blue(it) }
    }
}
