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

    /** J02, J05 and J17: the Compose root comes up, one installation id stays, a basket link imports the shared basket. */
    @Test
    fun launcherShowsItsComposeRootKeepsOneInstallationIdAndImportsTheLinkedBasket() {
        val token = StandInBackend.signIn()
        StandInBackend.get("basket/update?token=$token&discount_id=1001&quantity=2")
        val hash = StandInBackend.get("basket/exportV2?token=$token")["hash"] as String
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/basket/$hash"), context, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
            assertTrue(content.getChildAt(0) is ComposeView)

            val prefs = context.getSharedPreferences("USER_DATA_PREFS", Context.MODE_PRIVATE)
            val id = prefs.getString("installation_id", null)
            assertNotNull(id)
            controller.pause().resume()
            assertEquals(id, prefs.getString("installation_id", null))

            // The link's hash is looked up once (then cleared) and its discount lands in this device's basket.
            idleUntil { BasketSnapshot.discounts.any { it.discountId == 1001 } }
            assertEquals(listOf(1001), BasketSnapshot.discounts.map { it.discountId })
            assertNull(PrefKey.basketImportHash.read())
        }
    }
}
