package app.network

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
// Own sandbox, pointed at the stand-in server (KtorfitHolder reads its base URL once per sandbox).
@Config(instrumentedPackages = ["app.user"])
class AuthCallTest {
    /** profile2/auth through KtorfitApi.postRecord signs the user in again and reads back its UserInfo. */
    @Test
    fun authReturnsTheUser() {
        val token = StandInBackend.signIn()

        val info = runBlocking { KtorfitHolder.api.postRecord(token, null, "android-14", "test", "172", "notifications_disabled") }.data

        assertEquals(token, info.token)
        assertEquals(listOf("notifications_disabled"), info.flags.map { it.name })
        assertEquals(false, info.isPushesEnabled)
    }
}
