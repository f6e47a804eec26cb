package com.dormedor.skorolek

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.company.StandInBackend
import app.messaging.MessageUtils
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The background fallback worker (ArkhamFallbackWorker, the periodic work of ArkhamFallbackScheduler). */
@RunWith(AndroidJUnit4::class)
class ArkhamFallbackWorkerTest {
    /**
     * Run by WorkManager, the worker fetches the requests the server kept for a device without
     * an FCM token (a push for a pinned shop with discounts starting today) and shows that push.
     */
    @Test
    fun workerShowsThePushTheServerKeptForAPinnedShop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val token = StandInBackend.signIn()
        StandInBackend.get("companies2/pin?token=$token&company_id=1&to_pin=1")
        MessageUtils.initKmpDeferred = CompletableDeferred(Unit)
        // Robolectric's process is named unlike the package: named as WorkManager's default process,
        // so that its in-process scheduler runs the work.
        initializeWorkManager(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setDefaultProcessName(Application.getProcessName()).build())
        val work = OneTimeWorkRequestBuilder<ArkhamFallbackWorker>().build()
        val workManager = WorkManager.getInstance(app)

        workManager.enqueue(work)
        val deadline = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(work.id).get()?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Северный", shown[0].extras.getString(Notification.EXTRA_TITLE))
        val open = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals("1", open.getStringExtra("show_company_id"))
        assertTrue(open.getStringExtra("open_api_url")!!.startsWith(StandInBackend.server.baseUrl() + "push/opened?id="))
    }
}

/**
 * WorkManager keeps its instance in statics that outlive a Robolectric test's application: each
 * test that initializes it drops the previous test's instance first.
 */
internal fun initializeWorkManager(app: Application, configuration: Configuration) {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    WorkManager.initialize(app, configuration)
}
