package com.dormedor.skorolek

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.ui3.ArkhamRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import prefs.PrefKey

@RunWith(AndroidJUnit4::class)
// Own sandbox, pointed at the stand-in server (KtorfitHolder reads its base URL once per sandbox).
@Config(instrumentedPackages = ["app.push"])
class PushTokenTest {
    /** A new FCM token given to the messaging service reaches the server (profile/upFcmToken) and is remembered as sent. */
    @Test
    fun newTokenIsUploaded() {
        val token = StandInBackend.signIn()
        val service = Robolectric.buildService(MyFirebaseMessaging::class.java).create().get()

        service.onNewToken("fcm-token-1")

        assertEquals("fcm-token-1", StandInBackend.get("profile2/auth?token=$token")["fcm_token"])
        assertEquals("fcm-token-1", PrefKey.lastSentFcmToServer.read())
    }

    /** Without an auth token the FCM token is not sent, and so not remembered as sent. */
    @Test
    fun noUploadBeforeAuth() {
        val token = StandInBackend.signIn()
        PrefKey.token.save(null)

        runBlocking { ArkhamRepository().sendFcmToken("fcm-token-2", "onNewToken") }

        assertNull(PrefKey.lastSentFcmToServer.read())
        assertNull(StandInBackend.get("profile2/auth?token=$token")["fcm_token"])
    }
}
