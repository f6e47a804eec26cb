package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SplashViewModelTest {
    /** J03: the splash starts not ready and becomes ready once the app's init (App.onCreate's warm-up) is done. */
    @Test
    fun becomesReadyWhenInitIsDone() {
        val vm = SplashViewModel()
        assertFalse((vm.state.value as SplashState).isAppReady)

        vm.onStart()
        val ready = runBlocking { withTimeout(10_000) { vm.state.first { (it as SplashState).isAppReady } } }

        assertTrue((ready as SplashState).isAppReady)
    }
}
