/*
 * Drives BannerAdLoader in two ways: through AdManager and directly. A loader registered in
 * adLimitsMap for basketBanner is handed out with an empty state, which fills only after the main
 * looper runs. A direct preload creates pending deferred results, which complete once the queued
 * looper work runs.
 */
package app.ads

import ads2.AdPlacement
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.AdManager
import app.ads2.AdSource
import app.ads2.AdType
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A banner slot loads its ad through the Yandex stand-in, and the load's callbacks run. */
@RunWith(AndroidJUnit4::class)
class BannerSlotTest {
    @Test
    fun basketBannerIsHandedOutAndFilledByTheLoadedAd() {
        val loader = BannerAdLoader("R-M-basket-1", true)
        // Replacing the whole map leaves basketBanner as the only source AdManager can find a
        // loader for.
        AdManager.adLimitsMap = mapOf(AdSource.basketBanner to loader)

        val result = AdManager.getAdLimitOrDefault(AdSource.basketBanner, AdType.Adaptive, AdPlacement.BASKET)
        assertFalse(result.loaded)
        assertNull(result.adState.value)

        // Idling the main looper runs the posted load. The loaded banner view then holds a
        // TextView showing the unit id.
        shadowOf(Looper.getMainLooper()).idle()
        val ad = result.adState.value as YandexAdBannerData
        val text = ((ad.getView() as ViewGroup).getChildAt(0) as TextView).text
        assertEquals("Ad: R-M-basket-1", text.toString())
    }

    @Test
    fun preloadCompletesItsPendingLoadsWhenTheAdsArrive() {
        val loader = BannerAdLoader("R-M-search-2", false)
        loader.preload(2, AdType.Adaptive, AdPlacement.SEARCH)
        assertEquals(2, loader.items.size)
        val pending = loader.results.map { it as CompletableDeferred<*> }
        assertFalse(pending.any { it.isCompleted })

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pending.all { it.isCompleted })
    }
}
