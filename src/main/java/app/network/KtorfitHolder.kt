package app.network

import android.content.Context
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import report.AndroidContext

/**
 * The one Ktorfit instance every API class is built on: OkHttp engine, JSON through
 * kotlinx.serialization, base URL from the app_config preference selected_base_url.
 */
object KtorfitHolder {
    const val PREFS_NAME = "app_config"
    const val BASE_URL_KEY = "selected_base_url"
    const val DEFAULT_BASE_URL = "https://api.service.example"

    /** Built on first access, from the base URL stored at that moment. */
    val ktorfit: Ktorfit by lazy { create(baseUrl(AndroidContext.androidApplication)) }

    /**
     * The stored base URL, or the default; a "/" is appended when missing, since the request
     * builders join it with relative paths.
     */
    fun baseUrl(context: Context): String {
        val url = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(BASE_URL_KEY, DEFAULT_BASE_URL) ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    private fun create(baseUrl: String): Ktorfit = Ktorfit.Builder()
        .baseUrl(baseUrl)
        .httpClient(OkHttp) {
            install(ContentNegotiation) {
                json(Json { ignoreUnknownKeys = true })
            }
        }
        .build()
}
