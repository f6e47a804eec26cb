package app.ui3

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messaging.MessageUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashViewModelTest {
    /** The splash starts not ready and becomes ready once the app's init (App.onCreate's warm-up) is done. */
    @Test
    fun becomesReadyWhenInitIsDone() {
        val vm = SplashViewModel()
        assertFalse((vm.state.value as SplashState).isAppReady)

        vm.onStart()
        runBlocking { MessageUtils.initKmpDeferred.await() }
        // The view model's scope runs on the main thread: let it resume after the warm-up.
        val deadline = System.currentTimeMillis() + 5_000
        while (!(vm.state.value as SplashState).isAppReady && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue((vm.state.value as SplashState).isAppReady)
    }
}
