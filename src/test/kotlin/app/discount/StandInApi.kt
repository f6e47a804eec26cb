package app.discount

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.KtorfitHolder
import app.network.SearchApi
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.net.URI
import java.nio.file.Path
import kotlinx.serialization.json.Json
import stub.server.ApiServer

/**
 * Starts the stand-in server, stores its URL in selected_base_url and builds the feed/details API
 * on the URL the holder reads from there (a fresh Ktorfit: KtorfitHolder keeps the first one it
 * built for the whole test JVM).
 */
class StandInApi : AutoCloseable {
    val server = ApiServer(0, Path.of("stubs/server/data.json"))
    val api: SearchApi
    val token: String

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences(KtorfitHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KtorfitHolder.BASE_URL_KEY, server.baseUrl()).commit()
        api = SearchApi(
            Ktorfit.Builder().baseUrl(KtorfitHolder.baseUrl(app))
                .httpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
                .build()
        )
        val body = URI(server.baseUrl() + "profile2/auth?os=android-14&device=test&app=172").toURL().readText()
        token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    override fun close() = server.stop()
}
