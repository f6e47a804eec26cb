package com.dormedor.skorolek

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import onboarding.ui.ComposeDriver
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey
import app.ui3.BasketSnapshot

/** MainActivity as the launcher starts it, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A link to a shared basket of one discount and one custom item of another user. */
    private fun basketLink(discountId: Int, custom: String): Intent {
        val token = StandInBackend.get("profile2/auth?os=android-14&device=other&app=172")["token"] as String
        StandInBackend.get("basket/update?token=$token&discount_id=$discountId&quantity=2")
        StandInBackend.get("basket/addCustom?token=$token&text=$custom")
        val hash = StandInBackend.get("basket/exportV2?token=$token")["hash"] as String
        return Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/basket/$hash"), context, MainActivity::class.java)
    }

    /**
     * The Compose root comes up, one installation id stays, a basket link imports the shared basket
     * to its end (discount and custom item), and so does a link delivered to the running app.
     */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun launcherShowsItsComposeRootKeepsOneInstallationIdAndImportsTheLinkedBasket() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        StandInBackend.signIn()
        val link = basketLink(1001, "bread")
        Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
            assertTrue(content.getChildAt(0) is ComposeView)

            val prefs = context.getSharedPreferences("USER_DATA_PREFS", Context.MODE_PRIVATE)
            val id = prefs.getString("installation_id", null)
            assertNotNull(id)
            controller.pause().resume()
            assertEquals(id, prefs.getString("installation_id", null))

            // The link's hash is looked up once (then cleared) and its discount lands in this device's basket.
            idleUntil { BasketSnapshot.customs.isNotEmpty() }
            assertEquals(listOf(1001), BasketSnapshot.discounts.map { it.discountId })
            assertEquals(listOf("bread"), BasketSnapshot.customs.map { it.text })
            assertNull(PrefKey.basketImportHash.read())

            // A link that arrives while the app runs, once the splash has left the screen.
            assertTrue(ComposeDriver.idleUntil(40) { "Продукты" in ComposeDriver.texts() })
            controller.newIntent(basketLink(1002, "milk"))
            idleUntil { BasketSnapshot.customs.size == 2 }
            assertEquals(listOf(1001, 1002), BasketSnapshot.discounts.map { it.discountId })
            assertEquals(listOf("bread", "milk"), BasketSnapshot.customs.map { it.text })
        }
    }
}
