package app.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.LoadBasketDiscounts
import app.adblock.db.SearchHistory
import app.company.StandInBackend
import com.dormedor.skorolek.MainActivity
import java.time.Duration
import onboarding.ui.ComposeDriver
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J14: the search from the home's bottom bar, as a user runs it in MainActivity against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchScreenTest {
    private lateinit var activity: MainActivity

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun views(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(activity.window.decorView)
        return out
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text, config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString())

    private fun texts() = nodes().flatMap { it.texts() }

    /** Runs the main looper in steps of clock and wall time until [done] (the app uses real threads). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ComposeDriver.layout()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun clickable(text: String): SemanticsNode {
        var n: SemanticsNode? = nodes().last { node -> node.texts().any { it.startsWith(text) } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n!!
    }

    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke() }

    private fun history() = @Suppress("UNCHECKED_CAST")
        (LoadBasketDiscounts(2, null).invoke(null, null) as List<SearchHistory>).map { it.text }.sorted()

    /**
     * J14: the bar's "Поиск" opens the search screen (SheetHost.showSearch); a typed query submitted with
     * "Найти" is stored in the search history (lowercased), and the rows the server finds for it show
     * under the filters.
     */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun barFieldOpensSearchAndTheSubmittedQueryIsStored() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The system creates the resources library's manifest provider at start; Robolectric does not.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        StandInBackend.signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            activity = controller.get()
            idleUntil { "СОРТИРОВКА" in texts() }
            click(clickable("Поиск"))
            assertTrue("search screen: ${texts()}", idleUntil { "МАГАЗИНЫ" in texts() })

            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Хлеб"))
            idleUntil { true }
            click(clickable("Найти"))
            assertTrue(idleUntil { history() == listOf("хлеб") })
            assertTrue("results: ${texts()}", idleUntil { "7 акций" in texts() })
            // The sheet's list (the last one, over the home feed) shows the first rows; scrolled to
            // its end it shows the last of the seven.
            nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(7)
            assertTrue("results: ${texts()}", idleUntil { "Хлеб Бородинский, 400 г" in texts() })

        }
    }
}
