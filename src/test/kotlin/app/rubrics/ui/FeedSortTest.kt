package app.rubrics.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lansatec.LaunchedHome
import onboarding.ui.ComposeDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer.Json
import java.io.File

/** Launched: the sort modal of a home section reorders the section's feed. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedSortTest {
    private fun own(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Taps the sort pill of the pager page that lists [row]: the last pill before it (the pager composes the pages beside it too). */
    private fun tapSortPillBeside(row: String) {
        val nodes = ComposeDriver.nodes()
        val pill = nodes.take(nodes.indexOfFirst { row in own(it) }).last { "СОРТИРОВКА" in own(it) }
        generateSequence(pill) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { ComposeDriver.step() }
    }

    /** "СОРТИРОВКА" → "дешевле": the feed reloads with the server's sort by price, cheapest first. */
    @Test
    fun aPickedSortReordersTheSectionFeed() = LaunchedHome.run {
        val titles = Json.list(Json.obj(Json.parse(File("stubs/server/data.json").readText()))["discounts"])
            .map { Json.obj(it)["text"] as String }.toSet()
        fun feed() = ComposeDriver.texts().filter { it in titles }
        ComposeDriver.tap("Продукты")
        assertTrue("feed: ${feed()}", ComposeDriver.idleUntil { feed().firstOrNull() == "Молоко 3,2%, 1 л" })
        tapSortPillBeside("Молоко 3,2%, 1 л")
        // The modal's options show over the feed: on screen, not beside the page.
        val option = ComposeDriver.nodes().first { "дешевле" in own(it) }
        val screen = generateSequence(option) { it.parent }.last().size.width
        val x = option.positionInRoot.x
        assertTrue("option at x=$x of $screen", x >= 0 && x + option.size.width <= screen && option.size.width > 0)
        ComposeDriver.tap("дешевле")
        // The stand-in data's cheapest products: 39 ₽ and 45 ₽.
        assertTrue("feed: ${feed()}", ComposeDriver.idleUntil {
            feed().take(2) == listOf("Йогурт клубничный, 125 г", "Батон нарезной, 350 г")
        })
        assertTrue("ДЕШЕВЛЕ" in ComposeDriver.texts())
    }
}
