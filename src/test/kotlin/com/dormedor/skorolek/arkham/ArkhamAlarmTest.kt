/*
 * Two Robolectric tests of fallback wake-ups: one calls the receiver's onReceive directly and
 * reads the alarm it leaves in the shadow AlarmManager; the other schedules the worker twice and
 * counts the runs enqueued under its tag.
 */
package com.dormedor.skorolek.arkham

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dormedor.skorolek.initializeWorkManager
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ArkhamAlarmTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun alarmReceiverSchedulesItsNextExactAlarmTwoHoursAhead() {
        // As App.onCreate does before any event is reported.
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // Taken before onReceive, so the trigger time minus it is at least two hours; the extra 60
        // s allows for time the receiver spends, e.g. before = 0 accepts 7_200_000..7_260_000.
        val before = System.currentTimeMillis()
        ArkhamFallbackReceiverOne().onReceive(app, Intent())

        // The !! fails the test when the receiver scheduled no alarm at all.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime - before in AlarmManager.INTERVAL_HOUR * 2..AlarmManager.INTERVAL_HOUR * 2 + 60_000)
        // The alarm's intent targets the same receiver, so each run sets up the next and the chain
        // continues.
        assertEquals(ArkhamFallbackReceiverOne::class.java.name,
            shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun oneOffWorkerChainQueuesOneRunUnderItsTag() {
        // WorkManager must be initialized before getInstance below; this configuration runs work
        // on a single-thread executor.
        initializeWorkManager(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        ArkhamFallbackWorkerOne.scheduleNextWork(app)
        // A second scheduling replaces the pending run rather than adding one.
        ArkhamFallbackWorkerOne.scheduleNextWork(app)

        // The get blocks for up to 10 s; only ENQUEUED runs are counted, so exactly one means the
        // second call did not add a run.
        val infos = WorkManager.getInstance(app).getWorkInfosByTag("ArkhamFallbackWorkerOne").get(10, TimeUnit.SECONDS)
        assertEquals(1, infos.count { it.state == WorkInfo.State.ENQUEUED })
    }
}
