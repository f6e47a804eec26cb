package app.remote

import app.network.KtorfitApi
import app.network.KtorfitHolder
import discount.ApiResponse
import prefs.PrefKey

/** The OS notification report (SendOsInfoJob) on the one Ktorfit instance. */
class RemoteApiService(private val api: KtorfitApi) {
    /** POST profile2/reportNotifEnabledOs: token, os, is_enabled ("1" or "0"). */
    suspend fun sendOsInfo(os: String, isEnabled: String): ApiResponse<Unit> =
        api.getSessionData(PrefKey.token.read() ?: "", os, isEnabled)
}

object RemoteApiHolder {
    val service by lazy { RemoteApiService(KtorfitApi(KtorfitHolder.ktorfit)) }
}
