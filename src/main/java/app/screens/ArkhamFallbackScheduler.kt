/*
 * Acts on a loaded home state: shows a company sheet and the onboarding screen through the sheet
 * host when present, starts a push-token sync in the given scope, then registers a periodic
 * ArkhamFallbackWorker job. The fixed unique name with the KEEP policy leaves an already scheduled
 * job untouched, so calling this on every state change does not restart it.
 */
package app.screens

import onboarding.ui.OnboardingScreen
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.messaging.MessageUtils.launchInScope
import app.messaging.MessageUtils.logMessage
import app.ui3.AdsViewModel
import app.ui3.AuthUiState
import com.dormedor.skorolek.ArkhamFallbackWorker
import com.dormedor.skorolek.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

suspend fun ArkhamFallbackScheduler(
    scope: CoroutineScope,
    homeState: AuthUiState?,
    navigator: SheetHost,
    activity: MainActivity,
    session: AdsViewModel,
) {
    // A null state skips every step, including the job registration.
    if (homeState == null) return

    homeState.companyUiForPush?.let { companyUi ->
        navigator.showCompany(companyUi)
    }

    homeState.onboardingUi?.let { onboardingUi ->
        navigator.showScreen(null) { OnboardingScreen(onboardingUi, session) }
    }

    launchInScope(scope) { HomeStateSync(homeState) }

    try {
        // Runs every two hours, only with a network connection, with the first run five minutes
        // after enqueueing.
        val periodicRequest = PeriodicWorkRequestBuilder<ArkhamFallbackWorker>(
            2, TimeUnit.HOURS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(5, TimeUnit.MINUTES) // Задержка первого запуска
            .build()

        WorkManager.getInstance(activity).enqueueUniquePeriodicWork(
            "arkham_fallback_2",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicRequest
        )
    } catch (e: Exception) {
        val meta = buildString {
            append("ArkhamFallbackWorker.restartSafe()")
            append("\n")
            append(e)
        }
        logMessage(meta)
    }
}
