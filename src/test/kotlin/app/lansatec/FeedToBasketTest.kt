package app.lansatec

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.After
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.ApiServer
import java.nio.file.Path

/**
 * Launched (a JVM of its own): a discount of the home feed opens its details with
 * prices and similar discounts; its basket pill adds it, and the bottom bar's basket button opens
 * the basket, which lists it; a custom item's trash deletes it once confirmed; a discount row's
 * controls change its quantity; the custom-item form saves no empty item. The basket's share of a ticked subset sends a link whose hash holds that subset.
 * The controls drawn on a fill of their own stand out from it (pin button, similar rows' badge, sort
 * handles), as the screen draws them (native graphics).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@OptIn(ExperimentalResourceApi::class)
class FeedToBasketTest {
    private val server = ApiServer(0, Path.of("stubs/server/data.json"))

    @Before
    fun pointAtServer() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_config", Context.MODE_PRIVATE)
            .edit().putString("selected_base_url", server.baseUrl()).commit()
        // The compose-resources context provider a device starts from the merged manifest.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)

    private fun shows(text: String) = text in ComposeDriver.texts()

    private fun contrast(a: Color, b: Color): Float {
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    /** How [text] stands out from the fill drawn under it (the colour most of its box shows). */
    private fun textContrast(text: String) = contrast(ComposeDriver.textColor(text), ComposeDriver.drawnColors(ComposeDriver.node(text)).first())

    /** The node described as [description] in the row of the (last) node showing [row]. */
    private fun describedIn(row: String, description: String): SemanticsNode {
        val r = ComposeDriver.node(row).boundsInRoot
        return ComposeDriver.nodes().last {
            description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && it.boundsInRoot.center.y in r.top..r.bottom
        }
    }

    /** Taps the node showing [text] inside the nearest ancestor of the node showing [row] that holds both. */
    private fun tapIn(row: String, text: String) {
        var n: SemanticsNode? = ComposeDriver.nodes().first { row in texts(it) && it.children.none { c -> row in texts(c) } }
        while (n != null && text !in texts(n)) n = n.parent
        fun find(m: SemanticsNode): SemanticsNode? =
            if (text in m.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) m else m.children.firstNotNullOfOrNull(::find)
        ComposeDriver.click(find(checkNotNull(n) { "\"$text\" not near \"$row\"" }))
        repeat(10) { ComposeDriver.step() }
    }

    /** Taps the icon described [description] in the row showing [row]. */
    private fun tapIconIn(row: String, description: String) {
        fun find(m: SemanticsNode): SemanticsNode? = m.takeIf {
            description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        } ?: m.children.firstNotNullOfOrNull(::find)
        var n: SemanticsNode? = ComposeDriver.node(row)
        while (n != null && find(n) == null) n = n.parent
        ComposeDriver.click(find(checkNotNull(n) { "\"$description\" not near \"$row\"" }))
        repeat(10) { ComposeDriver.step() }
    }

    /** Feed → details (prices, similar) → back → "В список" → basket button → the basket lists it. */
    @Test
    fun aFeedDiscountOpensItsDetailsAndGoesToTheBasket() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        kotlinx.coroutines.runBlocking { app.adblock.db.ClearNamedCoroutine("хлеб", null).invokeSuspend(Unit) }
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            assertTrue(ComposeDriver.idleUntil(40) { shows("Продукты") })
            // A shop's pin button (its label on the button's fill) reads.
            ComposeDriver.tap("Продукты")
            ComposeDriver.tap("Магазины")
            assertTrue(ComposeDriver.idleUntil { shows("Бонусные карты") } && ComposeDriver.scrollDownTo("Бонусные карты", "Аптека Здоровье"))
            ComposeDriver.tap("Аптека Здоровье")
            assertTrue(ComposeDriver.idleUntil { shows("Добавить в мои магазины") })
            assertTrue(textContrast("Добавить в мои магазины") > 2.5f)
            it.get().onBackPressedDispatcher.onBackPressed()
            assertTrue(ComposeDriver.idleUntil { !shows("Добавить в мои магазины") })
            // Back along the tab row, which shows the tabs beside the chosen one.
            ComposeDriver.tap("Для дома и здоровья")
            ComposeDriver.tap("Продукты")
            ComposeDriver.tap("Молоко 3,2%, 1 л")
            assertTrue(ComposeDriver.idleUntil { shows("Пожаловаться") })
            val details = ComposeDriver.texts()
            assertTrue(details.any { it.startsWith("Молоко 3,2%, 1 л. Цена по акции 79 ₽ вместо 99 ₽") })
            assertTrue("Похожие" in details)
            // A similar row's discount badge reads on its accent fill.
            ComposeDriver.tap("Похожие")
            assertTrue(ComposeDriver.idleUntil { shows("Молоко 2,5%, 900 мл") })
            assertTrue(textContrast("-19%") > 2.5f)
            ComposeDriver.tapDescribed("Назад")
            ComposeDriver.tap("Назад")
            assertTrue(ComposeDriver.idleUntil { !shows("Пожаловаться") })
            tapIn("Молоко 3,2%, 1 л", "В список")
            // The pill turns to "Сохранено" and the bottom bar's basket button counts it with the custom item.
            assertTrue(ComposeDriver.idleUntil { shows("Сохранено") && shows("2") })
            tapIn("Томаты черри, 250 г", "В список")
            assertTrue(ComposeDriver.idleUntil { shows("3") })
            // The count badge is drawn over the basket icon: a tap there reaches the icon under it.
            var near = ComposeDriver.node("3")
            val at = near.boundsInRoot.center
            fun clickableAt(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull(::clickableAt)
                ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && at in it.boundsInRoot }
            while (clickableAt(near) == null) near = near.parent!!
            clickableAt(near)!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(ComposeDriver.idleUntil { shows("Список покупок") })
            // A custom item's trash asks first: "Отмена" keeps it, "Удалить" deletes it.
            assertTrue(ComposeDriver.idleUntil { shows("хлеб") })
            // "Мой список"'s sort lists its items with drag handles that stand out from the sheet.
            ComposeDriver.click(describedIn("Мой список", "Сортировка"))
            assertTrue(ComposeDriver.idleUntil { ComposeDriver.texts().count { it == "хлеб" } == 2 && shows("Закрыть") })
            val handle = ComposeDriver.drawnColors(describedIn("хлеб", "Сортировка"))
            assertTrue(handle.maxOf { contrast(it, handle.first()) } > 2.5f)
            ComposeDriver.tap("Закрыть")
            assertTrue(ComposeDriver.idleUntil { !shows("Закрыть") })
            ComposeDriver.click(describedIn("хлеб", "Удалить"))
            assertTrue(ComposeDriver.idleUntil { shows("Отмена") })
            tapIn("хлеб", "Удалить")
            assertTrue(ComposeDriver.idleUntil { !shows("хлеб") })
            // The sheet is drawn over the feed: the added discount is a row after the basket's title.
            assertTrue("basket: ${ComposeDriver.texts()}", ComposeDriver.idleUntil {
                ComposeDriver.texts().dropWhile { it != "Список покупок" }.any { it.startsWith("Молоко 3,2%, 1 л") }
            })
            // A tap checks the row: it fills with the dark text colour, and its name turns light.
            ComposeDriver.click(ComposeDriver.node("Молоко 3,2%, 1 л"))
            assertTrue(ComposeDriver.idleUntil { ComposeDriver.textColor("Молоко 3,2%, 1 л").luminance() > 0.8f })
            // Its "Больше" twice takes it to 3, its "Меньше" back to 2 (the share below sends 2).
            repeat(2) { tapIconIn("Молоко 3,2%, 1 л", "Больше") }
            assertTrue(ComposeDriver.idleUntil { " × 3" in ComposeDriver.texts() })
            tapIconIn("Молоко 3,2%, 1 л", "Меньше")
            assertTrue(ComposeDriver.idleUntil { " × 2" in ComposeDriver.texts() })
            // The custom-item form's "Сохранить" with its field empty adds no row (no trash more).
            val trashes = { ComposeDriver.nodes().count { "Удалить" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            val before = trashes()
            ComposeDriver.tap("Пример: молоко 1л")
            assertTrue(ComposeDriver.idleUntil { ComposeDriver.texts().count { it == "Сохранить" } == 2 })
            // What is typed in the form stands out from the form's fill.
            val field = ComposeDriver.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            val typed = mutableListOf<TextLayoutResult>().also { field.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
            assertTrue(contrast(typed.first().layoutInput.style.color, ComposeDriver.drawnColors(field).first()) > 2.5f)
            ComposeDriver.click(ComposeDriver.node("Сохранить"))
            assertTrue(ComposeDriver.idleUntil { ComposeDriver.texts().count { it == "Сохранить" } == 1 })
            assertTrue(!ComposeDriver.idleUntil(3) { trashes() != before })
            // "Поделиться" → the picker (all ticked) → untick the tomatoes → "Отправить 1" shares a text whose
            // basket link's hash holds exactly the milk.
            ComposeDriver.tapDescribed("Поделиться")
            assertTrue(ComposeDriver.idleUntil { shows("Отправить все") })
            ComposeDriver.click(ComposeDriver.nodes().last { "Томаты черри, 250 г" in texts(it) && it.children.none { c -> "Томаты черри, 250 г" in texts(c) } })
            assertTrue(ComposeDriver.idleUntil { shows("Отправить 1") })
            ComposeDriver.tap("Отправить 1")
            var sent: android.content.Intent? = null
            assertTrue(ComposeDriver.idleUntil { sent = org.robolectric.Shadows.shadowOf(it.get()).nextStartedActivity; sent != null })
            val text = (sent!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: sent!!).getStringExtra(android.content.Intent.EXTRA_TEXT)!!
            val hash = Regex("/basket/([^/\\s]+)").find(text)!!.groupValues[1]
            val shared = java.net.URL(server.baseUrl().trimEnd('/') + "/basket/importV2?hash=$hash").readText()
            assertTrue(text, "Молоко 3,2%, 1 л × 2" in text && "Томаты" !in text)
            assertTrue(shared, Regex("\"discount_id\":(\\d+)").findAll(shared).map { it.groupValues[1] }.toList() == listOf("1001"))
        }
    }
}
