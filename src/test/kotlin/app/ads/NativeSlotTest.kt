package app.ads

import ads2.AdPlacement
import android.os.Looper
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.AdManager
import app.ads2.AdType
import app.company.StandInBackend
import app.util.adSourceFor
import com.dormedor.skorolek.R
import com.yandex.mobile.ads.nativeads.NativeAdView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import splash.NotificationsContinuation
import splash.SplashScreenViewModel

/**
 * The start's answer gives the native slots their loaders, and the rubrics' native slot is
 * filled with the ad of the server's unit, inflated into the native ad layout and bound.
 */
@RunWith(AndroidJUnit4::class)
class NativeSlotTest {
    @Test
    fun theRubricsNativeSlotIsFilledWithTheBoundAdOfItsUnit() {
        StandInBackend.signIn()
        runBlocking { NotificationsContinuation(SplashScreenViewModel(true), true)(this) }

        val source = adSourceFor("native", AdPlacement.RUBRICS)!!
        val result = AdManager.getAdLimitOrDefault(source, AdType.AdNative, AdPlacement.RUBRICS)
        val end = System.currentTimeMillis() + 10_000
        while (result.adState.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val view = (result.adState.value as YandexAdNativeData).getView() as NativeAdView
        assertEquals("Ad: R-M-000002-1", view.findViewById<TextView>(R.id.v_title).text.toString())
    }
}
