/*
 * Keeps this receiver firing in a chain. Each delivery records an "alarm_one" event and arms an
 * exact wake-up alarm for two hours later. scheduleNextWork is the outside entry that starts the
 * chain, and onReceive arms every later link. If arming fails, the error is only logged and no
 * further alarm follows.
 */
package com.dormedor.skorolek.arkham

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.FileUtils as Logger
import shared.common.util.stats.EventTracker
import java.util.Calendar
import java.util.Locale

class ArkhamFallbackReceiverOne : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventTracker.track("alarm_one")
        scheduleNextSafe(context)
    }

    companion object {
        // Sets an exact alarm that fires this receiver again two hours from now.
        private fun scheduleNextSafe(context: Context) {
            try {
                val alarmIntent = Intent(context, ArkhamFallbackReceiverOne::class.java)
                alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)

                // Request code 478 with FLAG_UPDATE_CURRENT yields the same PendingIntent each
                // time, so arming again replaces the earlier alarm rather than adding another.
                val pendingIntent = PendingIntent.getBroadcast(context, 478, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance(
                        Locale.getDefault())
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + AlarmManager.INTERVAL_HOUR * 2, pendingIntent)
            } catch (e: Exception) {
                Logger.log("ArkhamFallbackReceiverOne.scheduleNextSafe()\n$e")
            }
        }

        @JvmStatic
        fun scheduleNextWork(context: Context) {
            scheduleNextSafe(context)
        }
    }
}
