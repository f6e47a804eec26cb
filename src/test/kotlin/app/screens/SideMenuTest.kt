package app.screens

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The side menu, opened by the hamburger of the home's bottom bar. */
@RunWith(AndroidJUnit4::class)
class SideMenuTest {
    /** The system creates the resources library's manifest provider at start; Robolectric does not. */
    @OptIn(ExperimentalResourceApi::class)
    @Before
    fun createResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun textsOf(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::textsOf)

    private fun clickable(n: SemanticsNode): SemanticsNode =
        if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent!!)

    private fun hasText(n: SemanticsNode): Boolean =
        n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any(::hasText)

    /**
     * Hamburger, the user's region and id (no data error), the notifications switch off and on again (the server follows), then "Задать вопрос" mails the support with the id, "Пригласить друга"
     * shares the invite text; "Бонусные карты" shows the user's cards, and one is deleted after "ДА" to the confirmation.
     */
    @Test
    fun menuEntriesHandTheirIntentsOn() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val token = StandInBackend.signIn()
        StandInBackend.get("profile2/saveOnboarding?token=$token&city_id=1&company_ids=1") // not a first run
        StandInBackend.get("cards/update?token=$token&store_id=2&number=5550001")
        StandInBackend.get("cards/update?token=$token&store_id=4&number=5550002")
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(Bundle())).setup().use { c ->
            val activity = c.get()
            // The home's bar: its first button (an icon, no text) at the bottom left is the menu.
            fun menuButton() = ComposeDriver.nodes()
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) && it.boundsInRoot.width > 0 }
                .maxWithOrNull(compareBy<SemanticsNode> { it.boundsInRoot.bottom }.thenByDescending { it.boundsInRoot.left })
            assertTrue(idleUntil(60) { menuButton() != null && "Задать вопрос" !in texts() })
            menuButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("the menu never opened: ${texts()}", idleUntil { "Задать вопрос" in texts() })
            // The header (the region's name over the id) and the mail carry the user of the auth answer.
            val auth = StandInBackend.get("profile2/auth?token=$token")
            val (id, city) = auth["id"] to (auth["city"] as Map<*, *>)["name"]
            assertTrue("no user in the header: ${texts()}",
                idleUntil { texts().let { it.getOrNull(it.indexOf("ID: $id") - 1) == city && "Данные не загружены" !in it } })

            // The switch (on: the system allows notifications) turns them off on the server, then on again.
            fun switchOn() = ComposeDriver.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }.lastOrNull() == ToggleableState.On
            fun pushesOnServer() = StandInBackend.get("profile2/auth?token=$token")["is_pushes_enabled"]
            assertTrue("the switch is off", idleUntil { switchOn() })
            tap("Уведомления")
            assertTrue("notifications stay on", idleUntil { pushesOnServer() == false && !switchOn() })
            tap("Уведомления")
            assertTrue("notifications stay off", idleUntil { pushesOnServer() == true && switchOn() })

            // The entries are drawn in the light theme's text colour that MenuBasketContent provides: dark on the light menu.
            assertTrue(ComposeDriver.textColor("Задать вопрос").luminance() < 0.3f)
            tap("Задать вопрос")
            val mail = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, mail.action)
            assertEquals("mailto", mail.data!!.scheme)
            assertTrue(mail.dataString, mail.dataString!!.endsWith("№$id"))

            tap("Пригласить друга")
            val chooser = shadowOf(activity).nextStartedActivity
            @Suppress("DEPRECATION")
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://app.example/invite"))

            // The menu's entry is the last "Бонусные карты" (the home's cards row has one too); the list is a dialog.
            fun inDialog() = texts().let { it.subList(it.lastIndexOf("Бонусные карты") + 1, it.size) }
            clickable(ComposeDriver.nodes().last { "Бонусные карты" in textsOf(it) }).config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("no cards list: ${texts()}", idleUntil { inDialog().take(4) == listOf("Зелёная корзина", "открыть", "Молочный край", "открыть") })
            ComposeDriver.nodes().first { it.config.getOrNull(SemanticsActions.OnLongClick) != null && "Зелёная корзина" in textsOf(it) }
                .config[SemanticsActions.OnLongClick].action!!.invoke()
            assertTrue(idleUntil { "Вы точно хотите удалить эту карту?" in texts() })
            tap("ДА")
            // The confirmation closes, the card leaves the server and the open list.
            fun cardsOnServer() = (StandInBackend.get("cards/get_cache?token=$token")["config"] as Map<*, *>)["cards"].let { cards ->
                (cards as List<*>).map { ((it as Map<*, *>)["store_id"] as Number).toInt() } }
            assertTrue(idleUntil { "Вы точно хотите удалить эту карту?" !in texts() && cardsOnServer() == listOf(4) })
            assertTrue("the list keeps the card: ${texts()}", idleUntil { inDialog().take(2) == listOf("Молочный край", "открыть") && "Зелёная корзина" !in inDialog() })
        }
    }
}
