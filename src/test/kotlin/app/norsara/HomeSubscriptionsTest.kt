package app.norsara

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.AlertUi
import com.dormedor.skorolek.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The global UI subscriptions the home content starts (HomeLaunchTask runs InitSubscriptionsCoroutine), seen from a launched MainActivity. */
@RunWith(AndroidJUnit4::class)
class HomeSubscriptionsTest {
    /** The system creates the resources library's manifest provider at start; Robolectric does not. */
    @OptIn(ExperimentalResourceApi::class)
    @Before
    fun createResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    /** Runs the main looper in steps of wall and clock time until [done] or 15 s. */
    private fun settleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            if (done()) return true
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return done()
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** An alert emitted through AlertUi.showMessage is shown by the home as a centre dialog with its title and message. */
    @Test
    fun alertMessageShowsAsDialogOnHome() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        StandInBackend.signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val decor = controller.get().window.decorView
            // the splash waits for the server and the app-open ad step: let the home come up
            repeat(40) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            assertFalse(texts(decor).contains("Нет связи с сервером"))
            AlertUi.showMessage("Ошибка", "Нет связи с сервером")
            assertTrue(texts(decor).toString(), settleUntil { texts(decor).containsAll(listOf("Ошибка", "Нет связи с сервером")) })
        }
    }
}
