package app.data

import prefs.PrefKey

/** The auth token the server gave at profile2/auth, kept under [PrefKey.token]; empty before the first auth. */
object TokenProvider {
    fun getAuthToken(): String = PrefKey.token.read() ?: ""
}
