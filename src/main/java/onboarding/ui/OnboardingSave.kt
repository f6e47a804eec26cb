package onboarding.ui

import app.discount.ErrorLoggingContinuation
import app.network.KtorfitHolder
import app.network.api
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import prefs.PrefKey

/**
 * Sends the region and the chosen shops to the server (profile2/saveOnboarding); onSaved runs
 * once the server has taken them. A failure is only logged ("Save onboarding failed").
 */
suspend fun saveOnboardingSettings(cityId: Int, companyIds: Set<Int>, onSaved: () -> Unit) {
    flow {
        emit(KtorfitHolder.api.getPageWithParams(cityId, PrefKey.token.read() ?: "", companyIds.joinToString(",")))
    }.catch { ErrorLoggingContinuation(3, 16, null).invoke(this, it, null) }
        .collect { onSaved() }
}
