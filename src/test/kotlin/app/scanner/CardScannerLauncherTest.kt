/*
 * Checks, under Robolectric, how launchCardScanner starts the scanner screen. The first test
 * grants the camera, launches from a set-up activity and reads the intent its shadow recorded,
 * matching each extra against the AddCardData fields and the extras passed in. The second denies
 * the camera and launches twice, destroying each screen afterwards, and expects every launch to
 * start PekoActivity, so a screen closed during the request must not stop the next one from
 * asking.
 */
package app.scanner

import addcard.AddCardCompanyManualInfo
import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.extras.extrasOf
import app.report.AddCardData
import com.dormedor.skorolek.controllers.CardScannerActivity
import com.markodevcic.peko.PekoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardScannerLauncherTest {
    @Test
    fun scannerGetsTheCompanysHintManualTextFormatsAndTheCardTitle() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The second field becomes info_text, the fourth's text becomes manual_desc and the fifth
        // becomes ex_zxing_types, as the assertions below check.
        val config = AddCardData("api", "Наведите камеру на код", false, AddCardCompanyManualInfo("Ввести вручную"), "ean_13")

        launchCardScanner(activity, config, extrasOf("title", "Моя карта")) { }
        // Runs the work queued on the main looper, so the start is recorded before
        // nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CardScannerActivity::class.java.name, started.component?.className)
        assertEquals("Наведите камеру на код", started.getStringExtra("info_text"))
        assertEquals("Ввести вручную", started.getStringExtra("manual_desc"))
        assertEquals("ean_13", started.getStringExtra("ex_zxing_types"))
        // The caller's extras reach the scanner's intent next to those built from the config.
        assertEquals("Моя карта", started.getStringExtra("title"))
    }

    @Test
    fun aScanWhoseScreenClosedWhileAskingLetsTheNextScanAsk() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // With the camera denied, the launch must ask for it instead of opening the scanner.
        app.denyPermissions(Manifest.permission.CAMERA)
        val config = AddCardData("api", "Наведите камеру", false, AddCardCompanyManualInfo("Вручную"), "qr_code")
        // The first screen closes while the camera permission is asked; the next one asks again.
        repeat(2) {
            val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            launchCardScanner(screen.get(), config, null) { }
            shadowOf(Looper.getMainLooper()).idle()
            // PekoActivity is the permission request; on the second pass it must still start after
            // the first screen was destroyed.
            assertEquals(PekoActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity?.component?.className)
            screen.destroy()
        }
    }
}
