package unnamed

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stub.server.ApiServer
import java.nio.file.Path

/** J11: the home's "Магазины" tab (CompaniesSectionShared) lists the shops of the server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompaniesSectionLaunchTest {
    private val server = ApiServer(0, Path.of("stubs/server/data.json"))
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The app is pointed at the stand-in server before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        @OptIn(ExperimentalResourceApi::class)
        override fun before() {
            // The system creates the resources library's manifest provider at start; Robolectric does not.
            Robolectric.setupContentProvider(AndroidContextProvider::class.java)
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putString("selected_base_url", server.baseUrl()).commit()
        }
        override fun after() = server.stop()
    }).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** J11: from the start, the "Магазины" tab shows "Все магазины" with the server's shops. */
    @Test
    fun theShopsTabListsTheServersShops() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        compose.waitUntil(30_000) { shows("Магазины") }
        compose.onNodeWithText("Магазины").performClick()
        compose.waitUntil(20_000) { shows("Все магазины") }
        compose.waitUntil(20_000) { shows("Северный") }
    }
}
