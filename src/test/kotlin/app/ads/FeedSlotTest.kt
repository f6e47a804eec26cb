package app.ads

import ads2.AdPlacement
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.AdManager
import app.ads2.AdType
import app.company.StandInBackend
import app.util.adSourceFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import splash.NotificationsContinuation
import splash.SplashScreenViewModel

/**
 * Feed slot: the start's answer gives the feed slot its feed loader, and a feed ad row's load
 * is filled with the feed of the server's unit, handed out as a banner whose list shows its card.
 */
@RunWith(AndroidJUnit4::class)
class FeedSlotTest {
    @Test
    fun theFeedSlotIsFilledWithTheFeedOfItsUnit() {
        StandInBackend.signIn()
        runBlocking { NotificationsContinuation(SplashScreenViewModel(true), true)(this) }

        val source = adSourceFor("feed_ad", AdPlacement.SEARCH)!!
        val result = AdManager.getAdLimitOrDefault(source, AdType.Feed, AdPlacement.SEARCH)
        val end = System.currentTimeMillis() + 10_000
        while (result.adState.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = (result.adState.value as YandexAdBannerData).getView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("Ad: R-M-000002-13", (list.getChildAt(0) as TextView).text.toString())
    }
}
